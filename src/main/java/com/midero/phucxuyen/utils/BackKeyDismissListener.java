/*
 * Makes the Back key act as the single dialog button: the callback runs first, then the dialog is
 * dismissed.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    final DialogUtils.IAlertDialog1ButtonsUtilsCallback callback;

    BackKeyDismissListener(DialogUtils.IAlertDialog1ButtonsUtilsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            callback.onButtonClick();
            dialog.dismiss();
        }
        // Returns true for every key, so any other key is consumed and has no effect.
        return true;
    }
}
