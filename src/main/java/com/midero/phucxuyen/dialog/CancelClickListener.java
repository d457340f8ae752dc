/*
 * When the cancel view is tapped, calls the dialog listener's onDialogCancelled first and then
 * cancels the dialog.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final CancelTripOrFeedbackDialog dialog;

    CancelClickListener(CancelTripOrFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getListener().onDialogCancelled();
        this.dialog.cancel();
    }
}
