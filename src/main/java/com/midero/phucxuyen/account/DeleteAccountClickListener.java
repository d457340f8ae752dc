/*
 * Click handler bound to an AccountFragment. It ignores the clicked view and reaches only the
 * AccountView that getPresenter2 returns on each click.
 */
package com.midero.phucxuyen.account;

import android.view.View;

/**
 * Calls showViewProgressBar directly, with no confirm dialog here.
 */
final class DeleteAccountClickListener implements View.OnClickListener {
    final  AccountFragment owner;
    DeleteAccountClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it1) {
        owner.getPresenter2().showViewProgressBar();
    }
}
