/*
 * Confirm-dialog answer: the first option does nothing. The second clears the driver marker and
 * then cancels the trip, but only when the fragment reports that the trip can be cancelled.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class ReselectCheckCallback implements ConfirmDialog.IConfirmDialog {
    final TripCancelDialogRunnable cancelRunnable;

    ReselectCheckCallback(TripCancelDialogRunnable cancelRunnable) {
        this.cancelRunnable = cancelRunnable;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        // When cancelling is not allowed, the dialog closes with no change to markers or trip.
        if (MapFragment.canCancelTrip(cancelRunnable.mapFragment)) {
            cancelRunnable.mapFragment.getPresenter().clearDriverMarker();
            cancelRunnable.mapFragment.getPresenter().cancelTrip();
        }
    }
}
