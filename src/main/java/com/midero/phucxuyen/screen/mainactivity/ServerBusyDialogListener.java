package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.dialog.ConfirmDialog;

/**
 * The "server busy" dialog has only the exit button, which closes the screen.
 */
final class ServerBusyDialogListener implements ConfirmDialog.IConfirmDialog {
    final MainActivity activity;

    ServerBusyDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption() {
        this.activity.finish();
    }

    @Override
    public void onSecondOption() {
        this.activity.finish();
    }
}
