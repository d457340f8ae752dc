/*
 * Forwards a click to the positive action of a three-button callback; it neither dismisses the
 * dialog itself nor reads which button fired.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;

final class DialogPositiveClickListener implements DialogInterface.OnClickListener {
    final DialogUtils.IAlertDialog3ButtonsUtilsCallback callback;

    DialogPositiveClickListener(DialogUtils.IAlertDialog3ButtonsUtilsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onPositiveButtonClick();
    }
}
