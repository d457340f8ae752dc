/*
 * Sign-out dialog callback. The first option does nothing, and the second calls signOut on the
 * presenter of the owning fragment.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class SignOutListener implements ConfirmDialog.IConfirmDialog {
    final  SignOutClickListener owner;

    SignOutListener(SignOutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        this.owner.owner.getPresenter2().signOut();
    }
}
