package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

public final class EnableCallback implements ConfirmDialog2.ConfirmDialogCallback {
    final MapFragment mapFragment;

    EnableCallback(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // Only confirming notifies the presenter, always with true. Cancel does nothing.
        mapFragment.getPresenter().onEnableConfirmed(true);
    }
}
