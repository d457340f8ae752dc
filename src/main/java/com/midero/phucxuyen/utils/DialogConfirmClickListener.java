/*
 * Handles the click on the lone button of a one-button dialog: it closes the dialog it is given,
 * then tells the one-button callback that the button was pressed.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;

final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    final android.support.v7.app.AlertDialog.Builder builder;
    final DialogUtils.IAlertDialog1ButtonsUtilsCallback callback;

    DialogConfirmClickListener(android.support.v7.app.AlertDialog.Builder builder, DialogUtils.IAlertDialog1ButtonsUtilsCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The clicked dialog is dismissed before onButtonClick; the which argument is unused.
        dialog.dismiss();
        callback.onButtonClick();
    }
}
