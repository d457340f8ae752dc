/*
 * Adapts the cancel-trip-or-feedback dialog's listener interface to the DialogUtils callback,
 * renaming each event as it passes it on.
 */
package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.dialog.CancelTripOrFeedbackDialog.ICancelTripOrFeedbackDialog;
import org.jetbrains.annotations.Nullable;

public final class ForwardingListener implements ICancelTripOrFeedbackDialog {
    final DialogUtils.ICancelTripOrFeedbackDialog callback;

    ForwardingListener(DialogUtils.ICancelTripOrFeedbackDialog callback) {
        this.callback = callback;
    }

    @Override
    public void onDialogCancelled() {
        // Cancelling the dialog is reported as cancelling the trip.
        callback.onCancelTrip();
    }

    @Override
    public void onReasonSelected(int feedbackId, @Nullable String feedbackName) {
        callback.onFeedbackSelected(feedbackId, feedbackName);
    }
}
