package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

public final class RetryCallback implements ConfirmDialog2.Callback {
    final MapFragment presenter;

    RetryCallback(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    /**
     * Confirm triggers onRetry(1); cancel does nothing.
     */
    @Override
    public void onConfirm() {
        this.presenter.onRetry(1);
    }

    @Override
    public void onCancel() {
    }

}
