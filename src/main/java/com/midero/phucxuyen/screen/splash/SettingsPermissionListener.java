package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog callback. Agreeing asks for the location permission with request code 4999; declining
 * closes the splash screen.
 */
public final class SettingsPermissionListener implements ConfirmDialog2.ConfirmDialogCallback {
    final SplashActivity activity;

    SettingsPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        SplashView2 presenter = this.activity.getPresenter();
        if (presenter != null) {
            presenter.requestLocationWithCode(this.activity, 4999);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onPermissionDenied() {
        // Declining here ends the activity, unlike LocationPermissionListener.
        this.activity.finish();
    }
}
