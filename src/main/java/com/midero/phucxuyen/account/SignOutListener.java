package com.midero.phucxuyen.account;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

/**
 * Sign-out dialog callback. Cancel does nothing and confirm calls signOut.
 */
public final class SignOutListener implements ConfirmDialog2.ConfirmDialogCallback {
    final  SignOutClickListener owner;

    SignOutListener(SignOutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onConfirmed() {
        this.owner.owner.getPresenter2().signOut();
    }
}
