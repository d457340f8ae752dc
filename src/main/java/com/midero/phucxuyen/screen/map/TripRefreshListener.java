package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

public final class TripRefreshListener implements ConfirmDialog2.ConfirmDialogCallback {
    final MapFragment mapFragment;

    TripRefreshListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        // Confirming resets the booking only while a trip is active. The negative button does
        // nothing.
        if (MapFragment.isTripActive(mapFragment)) {
            mapFragment.getPresenter().hideBookingInfo();
            mapFragment.getPresenter().resetBooking();
        }
    }
}
