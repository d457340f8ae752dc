/*
 * Click handler that ForgetPwDialog attaches to its cancel button; a click cancels that dialog.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class ForgetPwCancelListener implements View.OnClickListener {
    final ForgetPwDialog dialog;

    ForgetPwCancelListener(ForgetPwDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing once the dialog is no longer showing.
        if (this.dialog.isShowing()) {
            this.dialog.cancel();
        }
    }
}
