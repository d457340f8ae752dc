/*
 * When ReasonOptionAdapter reports a chosen option, passes its index and a null second argument to
 * the dialog listener's onReasonSelected, then dismisses the dialog.
 */
package com.midero.phucxuyen.dialog;

import com.midero.phucxuyen.adapter.ReasonOptionAdapter;

public final class ItemChooseListener implements ReasonOptionAdapter.OnItemChooseListener {
    final CancelTripOrFeedbackDialog dialog;

    ItemChooseListener(CancelTripOrFeedbackDialog cancelTripOrFeedbackDialog) {
        this.dialog = cancelTripOrFeedbackDialog;
    }

    @Override
    public void onItemSelected(int i) {
        this.dialog.getListener().onReasonSelected(i, null);
        this.dialog.dismiss();
    }
}
