/*
 * Routes the Back key to the one-button callback and then dismisses the dialog, matching
 * BackKeyDismissListener line for line.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class CancelKeyListener implements DialogInterface.OnKeyListener {
    final DialogUtils.IAlertDialog1ButtonsUtilsCallback callback;

    CancelKeyListener(DialogUtils.IAlertDialog1ButtonsUtilsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            callback.onButtonClick();
            dialog.dismiss();
        }
        // Every key returns true, so no key other than Back does anything.
        return true;
    }
}
