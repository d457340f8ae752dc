package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.dialog.ConfirmDialog;

/**
 * The "must update" dialog: update opens the store page of the app; either way the screen closes,
 * as the app cannot be used before updating.
 */
final class UpdateAppDialogListener implements ConfirmDialog.IConfirmDialog {
    final MainActivity activity;

    UpdateAppDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption() {
        this.activity.finish();
    }

    @Override
    public void onSecondOption() {
        MainActivity.callOpenGooglePlayToRateMidero(this.activity);
        this.activity.finish();
    }
}
