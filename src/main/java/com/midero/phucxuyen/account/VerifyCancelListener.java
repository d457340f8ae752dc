/*
 * Confirm-dialog callback bound to an AccountFragment. The first option is ignored, and the second
 * calls confirmUnlink on the fragment's presenter.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class VerifyCancelListener implements ConfirmDialog.IConfirmDialog {
    final  AccountFragment owner;
    VerifyCancelListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        this.owner.getPresenter2().confirmUnlink();
    }
}
