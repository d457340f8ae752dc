/*
 * When the negative button is tapped, calls the dialog callback's onNegativeClick and then
 * dismisses. If no callback is set, it throws NullPointerException before dismissing, so the
 * dialog stays open.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    final ConfirmDialog2 dialog;

    NegativeClickListener(ConfirmDialog2 confirmDialog2) {
        this.dialog = confirmDialog2;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog2.ConfirmDialogCallback confirmDialogCallback = this.dialog.callback;
        if (confirmDialogCallback == null) {
            throw new NullPointerException();
        }
        confirmDialogCallback.onNegativeClick();
        this.dialog.dismiss();
    }
}
