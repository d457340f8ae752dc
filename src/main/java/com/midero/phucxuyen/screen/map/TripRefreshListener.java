/*
 * Answers a confirm dialog for the map fragment. The first option does nothing. The second hides
 * and resets the booking through the presenter, but only while MapFragment.isTripActive is true.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class TripRefreshListener implements ConfirmDialog.IConfirmDialog {
    final MapFragment mapFragment;

    TripRefreshListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        if (MapFragment.isTripActive(mapFragment)) {
            mapFragment.getPresenter().hideBookingInfo();
            mapFragment.getPresenter().resetBooking();
        }
    }
}
