package com.midero.phucxuyen.account;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

/**
 * Confirm dialog callback. Cancel does nothing and confirm calls confirmSignOut.
 */
public final class UnlinkListener implements ConfirmDialog2.ConfirmDialogCallback {
    final AccountFragment owner;
    UnlinkListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onConfirmed() {
        this.owner.getPresenter2().confirmSignOut();
    }
}
