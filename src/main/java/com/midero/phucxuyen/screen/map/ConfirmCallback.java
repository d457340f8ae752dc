/*
 * Answers a confirm dialog: the second option calls the fragment's onConfirmed with 1, and the
 * first option does nothing.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class ConfirmCallback implements ConfirmDialog.IConfirmDialog {
    final MapFragment presenter;

    ConfirmCallback(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public void onSecondOption() {
        this.presenter.onConfirmed(1);
    }

    @Override
    public void onFirstOption() {
    }

}
