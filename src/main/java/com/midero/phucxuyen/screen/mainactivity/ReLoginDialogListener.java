package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.dialog.ConfirmDialog;

/**
 * The "signed in on another device" dialog: its button signs in again.
 */
final class ReLoginDialogListener implements ConfirmDialog.IConfirmDialog {
    final MainActivity activity;

    ReLoginDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption() {
        this.activity.reLogin();
    }

    @Override
    public void onSecondOption() {
        this.activity.reLogin();
    }
}
