/*
 * Confirm-dialog callback whose first option does nothing and whose second calls confirmSignOut on
 * the AccountFragment's presenter.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class UnlinkListener implements ConfirmDialog.IConfirmDialog {
    final AccountFragment owner;
    UnlinkListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        this.owner.getPresenter2().confirmSignOut();
    }
}
