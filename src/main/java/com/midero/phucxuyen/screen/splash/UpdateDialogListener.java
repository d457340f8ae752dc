package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.dialog.ConfirmDialog;

/**
 * The "must update" dialog of the splash screen: update opens the store page, exit closes the app.
 */
final class UpdateDialogListener implements ConfirmDialog.IConfirmDialog {
    final SplashActivity activity;

    UpdateDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption() {
        this.activity.finish();
    }

    @Override
    public void onSecondOption() {
        this.activity.openStore();
    }
}
