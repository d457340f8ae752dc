package com.midero.phucxuyen.account;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

/**
 * Confirm dialog callback. Cancel does nothing and confirm calls confirmUnlink.
 */
public final class VerifyCancelListener implements ConfirmDialog2.ConfirmDialogCallback {
    final  AccountFragment owner;
    VerifyCancelListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onConfirmed() {
        this.owner.getPresenter2().confirmUnlink();
    }
}
