package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialogCallback;

public final class DialogActionListener implements ConfirmDialogCallback {
    final MapFragment mapFragment;

    DialogActionListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onConfirm() {
        this.mapFragment.dismissLoading();
        this.mapFragment.setScreenState(1);
    }

    @Override
    public void onCancel() {
    }
}
