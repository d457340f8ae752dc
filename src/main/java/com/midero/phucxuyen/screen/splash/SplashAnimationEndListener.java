/*
 * Chooses where the splash goes once its animation ends, sending the presenter to either the main
 * screen or the login screen; the start and repeat callbacks only check their argument.
 */
package com.midero.phucxuyen.screen.splash;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SplashAnimationEndListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationEndListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NotNull Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    @Override
    public void onAnimationEnd(@NotNull Animation animation) {
        // The choice is made on every end event, so an animation that ends a second time navigates
        // a second time.
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        // "token" is what the store reads when no one is signed in: only a real token goes to the
        // main screen.
        if (!Intrinsics.areEqual((Object) SplashActivity.getToken(activity), (Object) "token")) {
            // showMainScreen and showLoginScreen only forward to the view's goToMain and
            // openStartScreen.
            this.activity.getPresenter().showMainScreen();
        } else {
            this.activity.getPresenter().showLoginScreen();
        }
    }

    @Override
    public void onAnimationRepeat(@NotNull Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }
}
