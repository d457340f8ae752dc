/*
 * Click handler bound to an AccountFragment. It ignores the clicked view and acts only on the
 * AccountView returned by getPresenter2.
 */
package com.midero.phucxuyen.account;

import android.view.View;

/**
 * Calls hideViewProgressBar directly, with no checks here.
 */
final class ChangePasswordClickListener implements View.OnClickListener {
    final  AccountFragment owner;
    ChangePasswordClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it1) {
        owner.getPresenter2().hideViewProgressBar();
    }
}
