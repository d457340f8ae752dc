/*
 * Opens a free-text InputDialog whose prompt and label depend on the CancelTripOrFeedbackDialog
 * type. The cancel-trip type gets the cancel-reason prompt with the reason label. The report type
 * gets the report-content prompt and label. In both cases the owning dialog is passed as the
 * fourth constructor argument.
 */
package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.view.View;

import com.midero.phucxuyen.R;

final class ReportReasonClickListener implements View.OnClickListener {
    final CancelTripOrFeedbackDialog dialog;

    ReportReasonClickListener(CancelTripOrFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        InputDialog dialogInputTip;
        if (this.dialog.getType() == CancelTripOrFeedbackDialog.Companion.getTypeCancelTrip()) {
            Context context = this.dialog.getContext();
            dialogInputTip = new InputDialog(context, this.dialog.getContext().getString(R.string.please_type_reason_cancel_trip), this.dialog.getContext().getString(R.string.reason), this.dialog);
        } else if (this.dialog.getType() == CancelTripOrFeedbackDialog.Companion.getTypeReport()) {
            Context context2 = this.dialog.getContext();
            dialogInputTip = new InputDialog(context2, this.dialog.getContext().getString(R.string.please_enter_report_content), this.dialog.getContext().getString(R.string.report_content), this.dialog);
        } else {
            // Any type other than these two creates no input dialog, and the tap does nothing.
            return;
        }
        dialogInputTip.show();
    }
}
