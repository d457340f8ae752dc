/*
 * Click handler that ignores the clicked view and pushes a new VerifyPasswordFragment. No
 * arguments bundle or target fragment is set, unlike the verify path in SaveAccountClickListener.
 */
package com.midero.phucxuyen.account;

import android.view.View;

import com.midero.phucxuyen.changepassword.VerifyPasswordFragment;

/**
 * Opens VerifyPasswordFragment through the main activity, with this fragment passed to
 * addToBackStackWithOutAnimationContainerViewId.
 */
final class LinkAccountClickListener implements View.OnClickListener {
    final  AccountFragment owner;
    LinkAccountClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it1) {
        VerifyPasswordFragment fragment = VerifyPasswordFragment.Companion.newInstance();
        this.owner.getActivity2().addToBackStackWithOutAnimationContainerViewId(fragment, owner);
    }
}
