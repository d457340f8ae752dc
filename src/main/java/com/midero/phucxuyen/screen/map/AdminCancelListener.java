/*
 * Answers the admin-cancel confirm dialog. The first option does nothing. The second hides and
 * resets the booking through the fragment's presenter, but only while MapFragment.isTripActive
 * reports an active trip.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class AdminCancelListener implements ConfirmDialog.IConfirmDialog {
    final TripCancelDialogRunnable host;

    AdminCancelListener(TripCancelDialogRunnable host) {
        this.host = host;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        if (MapFragment.isTripActive(host.mapFragment)) {
            host.mapFragment.getPresenter().hideBookingInfo();
            host.mapFragment.getPresenter().resetBooking();
        }
    }
}
