/*
 * Maps a click from whatever button it is attached to onto the positive action of a two-button
 * callback, ignoring which and the dialog.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;

final class DialogFirstClickListener implements DialogInterface.OnClickListener {
    final DialogUtils.IAlertDialog2ButtonsUtilsCallback callback;

    DialogFirstClickListener(DialogUtils.IAlertDialog2ButtonsUtilsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onPositiveButtonClick();
    }
}
