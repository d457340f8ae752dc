/*
 * Forwards any click to the negative action of a three-button callback; which is not consulted, so
 * the button it is set on decides the meaning.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;

final class DialogNegativeClickListener implements DialogInterface.OnClickListener {
    final DialogUtils.IAlertDialog3ButtonsUtilsCallback callback;

    DialogNegativeClickListener(DialogUtils.IAlertDialog3ButtonsUtilsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onNegativeButtonClick();
    }
}
