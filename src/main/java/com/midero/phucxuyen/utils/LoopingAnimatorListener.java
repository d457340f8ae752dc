package com.midero.phucxuyen.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps one RouteAnimationController's set running. The start, repeat and cancel callbacks do
 * nothing.
 */
public final class LoopingAnimatorListener implements Animator.AnimatorListener
{
    @Override
    public void onAnimationCancel(@NotNull android.animation.Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(@NotNull android.animation.Animator animation)
    {
        final AnimatorSet set;

        // Restart the owner's animation set so it loops
        set = RouteAnimationController.getAnimatorSet(owner);

        if(set == null)
        {
            throw new NullPointerException();
        }

        // Android also calls onAnimationEnd after a cancel, so cancelling the set starts it again
        // here. A null set throws NullPointerException.
        set.start();
    }

    @Override
    public void onAnimationRepeat(@NotNull android.animation.Animator animation)
    {
    }

    @Override
    public void onAnimationStart(@NotNull android.animation.Animator animation)
    {
    }

    LoopingAnimatorListener(RouteAnimationController owner)
    {
        super();
        this.owner = owner;
    }

    final RouteAnimationController owner;
}
