package com.midero.phucxuyen.account;

import android.view.View;

import com.midero.phucxuyen.ui.changepassword.ChangePasswordFragment;

/**
 * Opens ChangePasswordFragment through the main activity, with this fragment passed to
 * showFragment.
 */
final class LinkAccountClickListener implements View.OnClickListener {
    final  AccountFragment owner;
    LinkAccountClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it1) {
        ChangePasswordFragment fragment = ChangePasswordFragment.Companion.newInstance();
        AccountFragment.getMainActivity(this.owner).showFragment(fragment, owner);
    }
}
