package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

public final class ConfirmCallback implements ConfirmDialog2.Callback {
    final MapFragment presenter;

    ConfirmCallback(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    /**
     * Confirm triggers onConfirmed(1); cancel does nothing.
     */
    @Override
    public void onConfirm() {
        this.presenter.onConfirmed(1);
    }

    @Override
    public void onCancel() {
    }

}
