package com.midero.phucxuyen.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps one RouteAnimationController's set running. The start and repeat callbacks do nothing;
 * a cancel stops the loop.
 */
public final class LoopingAnimatorListener implements Animator.AnimatorListener
{
    @Override
    public void onAnimationCancel(@NotNull android.animation.Animator animation)
    {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(@NotNull android.animation.Animator animation)
    {
        final AnimatorSet set;

        if(cancelled)
        {
            cancelled = false;
            return;
        }

        // Restart the owner's animation set so it loops
        set = RouteAnimationController.getAnimatorSet(owner);

        if(set == null)
        {
            throw new NullPointerException();
        }

        // Android also calls onAnimationEnd after a cancel; the set is not started again then.
        // A null set throws NullPointerException.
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

    private boolean cancelled;
}
