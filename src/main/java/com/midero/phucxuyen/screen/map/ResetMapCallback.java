/*
 * Confirm-dialog answer that restarts the countdown and then clears the trip info and the markers
 * on the second option. The first option leaves everything as it was.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class ResetMapCallback implements ConfirmDialog.IConfirmDialog {
    final MapFragment mapFragment;

    ResetMapCallback(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        mapFragment.getPresenter().restartCountDown();
        mapFragment.getPresenter().clearTripInfo();
        mapFragment.getPresenter().clearMarkers();
    }
}
