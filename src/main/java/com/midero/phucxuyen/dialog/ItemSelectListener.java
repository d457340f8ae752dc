/*
 * Forwards an index chosen in ReasonAdapter to the dialog listener's onReasonSelected with a null
 * second argument, then dismisses the dialog.
 */
package com.midero.phucxuyen.dialog;

import com.midero.phucxuyen.adapter.ReasonAdapter;

public final class ItemSelectListener implements ReasonAdapter.OnItemSelectListener {
    final CancelTripOrFeedbackDialog dialog;

    ItemSelectListener(CancelTripOrFeedbackDialog cancelTripOrFeedbackDialog) {
        this.dialog = cancelTripOrFeedbackDialog;
    }

    @Override
    public void onItemSelected(int i) {
        this.dialog.getListener().onReasonSelected(i, null);
        this.dialog.dismiss();
    }
}
