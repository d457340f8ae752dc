/*
 * Answers a confirm dialog: the first option does nothing, and the second opens the detail for the
 * fragment's first station.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class StationSelectionListener implements ConfirmDialog.IConfirmDialog {
    final MapFragment screen;

    StationSelectionListener(MapFragment mapFragment) {
        this.screen = mapFragment;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        // Reads station 0, so the station list must not be empty when the dialog is answered.
        this.screen.getPresenter().showStationDetail(((Station) this.screen.getArrStations().get(0)).getLatLng());
    }
}
