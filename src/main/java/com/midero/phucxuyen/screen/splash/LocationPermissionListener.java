/*
 * Dialog listener for the location prompt: the second option asks the presenter to start location
 * updates for the activity, and the first option does nothing.
 */
package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class LocationPermissionListener implements ConfirmDialog.IConfirmDialog {
    final SplashActivity activity;

    LocationPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSecondOption() {
        this.activity.getPresenter().requestLocation(this.activity);
    }

    @Override
    public void onFirstOption() {
    }
}
