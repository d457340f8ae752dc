/*
 * Ends the car sequence: once the car_back animation started by CarAnimationListener finishes, it
 * asks the splash presenter to show the retry button.
 */
package com.midero.phucxuyen.screen.splash;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CarAnimationEndListener implements Animation.AnimationListener {

    final CarAnimationListener carListener;

    CarAnimationEndListener(CarAnimationListener carListener) {
        this.carListener = carListener;
    }

    @Override
    public void onAnimationStart(@NotNull Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    @Override
    public void onAnimationEnd(@NotNull Animation animation) {
        // The presenter is reached only through the CarAnimationListener this object was built
        // with, so that listener's activity must already have a presenter when the animation ends.
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        carListener.activity.getPresenter().onSplashAnimationFinished();
    }

    @Override
    public void onAnimationRepeat(@NotNull Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }
}
