/*
 * When the positive button is tapped, dismisses the dialog first and then calls onPositiveClick.
 * If no callback is set, it throws NullPointerException after the dialog is already dismissed.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
    final ConfirmDialog2 dialog;

    PositiveClickListener(ConfirmDialog2 confirmDialog2) {
        this.dialog = confirmDialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        ConfirmDialog2.ConfirmDialogCallback confirmDialogCallback = this.dialog.callback;
        if (confirmDialogCallback == null) {
            throw new NullPointerException();
        } else {
            confirmDialogCallback.onPositiveClick();
        }
    }
}
