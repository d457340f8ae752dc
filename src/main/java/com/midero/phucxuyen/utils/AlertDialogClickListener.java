/*
 * Handles a click on an alert dialog button by dismissing the dialog and then calling the
 * one-button callback. DialogUtils passes it as the positive-button listener of its title-only
 * one-button alert.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * AlertDialog Click listener
 */
class AlertDialogClickListener implements DialogInterface.OnClickListener {
    final AlertDialog.Builder builder;
    final DialogUtils.IAlertDialog1ButtonsUtilsCallback callback;

    AlertDialogClickListener(AlertDialog.Builder builder, DialogUtils.IAlertDialog1ButtonsUtilsCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the dialog is already closed when the callback runs.
        dialog.dismiss();
        callback.onButtonClick();
    }
}
