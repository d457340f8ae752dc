/*
 * Click listener that reports any click as the negative action of a three-button callback, reading
 * neither the dialog nor which.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;

final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    final DialogUtils.IAlertDialog3ButtonsUtilsCallback callback;

    DialogCancelClickListener(DialogUtils.IAlertDialog3ButtonsUtilsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onNegativeButtonClick();
    }
}
