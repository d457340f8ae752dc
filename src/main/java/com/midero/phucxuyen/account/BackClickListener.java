/*
 * Click handler that ignores the clicked view and calls setupViews on its owning AccountFragment.
 */
package com.midero.phucxuyen.account;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final  AccountFragment owner;

    BackClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it1) {
        owner.setupViews();
    }
}
