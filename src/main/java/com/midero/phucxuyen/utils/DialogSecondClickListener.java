/*
 * Sends a click to the negative action of a two-button callback, the counterpart of
 * DialogFirstClickListener, without dismissing the dialog itself.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;

final class DialogSecondClickListener implements DialogInterface.OnClickListener {
    final DialogUtils.IAlertDialog2ButtonsUtilsCallback callback;

    DialogSecondClickListener(DialogUtils.IAlertDialog2ButtonsUtilsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onNegativeButtonClick();
    }
}
