package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

public final class StateCheckCallback implements ConfirmDialog2.ConfirmDialogCallback {
    final TripCancelDialogRunnable cancelRunnable;

    StateCheckCallback(TripCancelDialogRunnable cancelRunnable) {
        this.cancelRunnable = cancelRunnable;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Cancel is sent only when the fragment allows it. The driver marker is cleared before
        // cancelTrip.
        if (MapFragment.canCancelTrip(cancelRunnable.mapFragment)) {
            cancelRunnable.mapFragment.getPresenter().clearDriverMarker();
            cancelRunnable.mapFragment.getPresenter().cancelTrip();
        }
    }
}
