/*
 * Click handler for the Facebook link. When Facebook is linked, it asks the presenter to confirm
 * unlinking. Otherwise it calls start on the LoginPresenter that
 * AccountFragment.getCallbackManager returns.
 */
package com.midero.phucxuyen.account;

import android.view.View;

import com.midero.phucxuyen.login.LoginPresenter;

import kotlin.jvm.internal.Intrinsics;

final class EditAccountClickListener implements View.OnClickListener {
    final AccountFragment owner;
    EditAccountClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it1) {
        if (owner.getPresenter2().isFacebookLinked()) {
            owner.getPresenter2().confirmUnlinkFacebook();
        } else {
            LoginPresenter loginPresenter = AccountFragment.getCallbackManager(owner);
            if (loginPresenter != null) {
                loginPresenter.start();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
