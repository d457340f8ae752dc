/*
 * Answers a confirm dialog: the second option calls the fragment's onRetry with 1, and the first
 * option does nothing.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class RetryCallback implements ConfirmDialog.IConfirmDialog {
    final MapFragment presenter;

    RetryCallback(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public void onSecondOption() {
        this.presenter.onRetry(1);
    }

    @Override
    public void onFirstOption() {
    }

}
