/*
 * Map-screen confirm-dialog callback: the second option hides the fragment's loading indicator,
 * then sets screen state 1; the first option does nothing.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class DialogActionListener implements ConfirmDialog.IConfirmDialog {
    final MapFragment mapFragment;

    DialogActionListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onSecondOption() {
        this.mapFragment.dismissLoading();
        this.mapFragment.setScreenState(1);
    }

    @Override
    public void onFirstOption() {
    }
}
