/*
 * Chains the splash car animations: when the first car animation ends, it loads car_back, runs it
 * on the imgCarSplash view and attaches a CarAnimationEndListener, which later shows the retry
 * button.
 */
package com.midero.phucxuyen.screen.splash;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CarAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    CarAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NotNull Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    @Override
    public void onAnimationEnd(@NotNull Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        // A fresh car_back animation is loaded on each end event, so a second end event starts
        // another copy with its own end listener.
        Animation carBackAnimation = AnimationUtils.loadAnimation(activity, R.anim.car_back);
        ImageView carView = (ImageView) activity._$_findCachedViewById(R.id.imgCarSplash);
        if (carView != null) {
            carView.startAnimation(carBackAnimation);
            carBackAnimation.setAnimationListener(new CarAnimationEndListener(this));
            return;
        }
        // A missing imgCarSplash view ends in a NullPointerException here instead of skipping the
        // second animation.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onAnimationRepeat(@NotNull Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }
}
