/*
 * Forwards a click to the neutral action of a three-button callback, without reading the dialog or
 * the which argument.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;

final class DialogNeutralClickListener implements DialogInterface.OnClickListener {
    final DialogUtils.IAlertDialog3ButtonsUtilsCallback callback;

    DialogNeutralClickListener(DialogUtils.IAlertDialog3ButtonsUtilsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onNeutralButtonClick();
    }
}
