package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.dialog.ConfirmDialog2;

/**
 * Confirm opens the details of the first station and assumes getStations() is non-empty. Cancel
 * does nothing.
 */
public final class StationSelectionListener implements ConfirmDialog2.ConfirmDialogCallback {
    final MapFragment screen;

    StationSelectionListener(MapFragment mapFragment) {
        this.screen = mapFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.screen.getPresenter().showStationDetail(((Station) this.screen.getArrStations().get(0)).getLatLng());
    }
}
