/*
 * Dialog listener for the settings prompt: the second option requests location with request code
 * 4999, and the first closes the splash activity.
 */
package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPermissionListener implements ConfirmDialog.IConfirmDialog {
    final SplashActivity activity;

    SettingsPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSecondOption() {
        // A null presenter throws NullPointerException instead of skipping the request.
        SplashView2 presenter = this.activity.getPresenter();
        if (presenter != null) {
            presenter.requestLocationWithCode(this.activity, 4999);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onFirstOption() {
        this.activity.finish();
    }
}
