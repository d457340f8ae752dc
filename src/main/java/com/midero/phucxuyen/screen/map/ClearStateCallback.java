/*
 * Confirm-dialog answer that leaves everything unchanged on the first option. On the second it
 * clears the driver marker, then the trip info, then the map markers.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class ClearStateCallback implements ConfirmDialog.IConfirmDialog {
    final MapFragment mapFragment;
    final String code;

    ClearStateCallback(MapFragment mapFragment, String code) {
        this.mapFragment = mapFragment;
        this.code = code;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        mapFragment.getPresenter().clearDriverMarker();
        mapFragment.getPresenter().clearTripInfo();

        mapFragment.getPresenter().clearMarkers();
    }
}
