package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

public final class ResetMapCallback implements ConfirmDialog2.ConfirmDialogCallback {
    final MapFragment mapFragment;

    ResetMapCallback(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The countdown restarts before the trip info and markers are cleared.
        mapFragment.getPresenter().restartCountDown();
        mapFragment.getPresenter().clearTripInfo();
        mapFragment.getPresenter().clearMarkers();
    }
}
