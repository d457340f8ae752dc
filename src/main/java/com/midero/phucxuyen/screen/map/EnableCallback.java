/*
 * Confirm-dialog answer that passes true to the presenter's onEnableConfirmed on the second option
 * and ignores the first option.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class EnableCallback implements ConfirmDialog.IConfirmDialog {
    final MapFragment mapFragment;

    EnableCallback(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onFirstOption() {

    }

    @Override
    public void onSecondOption() {
        mapFragment.getPresenter().onEnableConfirmed(true);
    }
}
