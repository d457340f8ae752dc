package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

/**
 * Dialog callback. Agreeing starts location updates through the presenter; declining does nothing
 * and leaves the splash screen as it is.
 */
public final class LocationPermissionListener implements ConfirmDialog2.ConfirmDialogCallback {
    final SplashActivity activity;

    LocationPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        this.activity.getPresenter().requestLocation(this.activity);
    }

    @Override
    public void onPermissionDenied() {
    }
}
