package com.midero.phucxuyen.account;

import android.view.View;

/**
 * Click on the invite code: asks for the inviter's phone number, which PhoneNumberListener sends.
 */
final class InviteCodeClickListener implements View.OnClickListener {
    final AccountFragment owner;

    InviteCodeClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it1) {
        owner.showInviteCodeDialog();
    }
}
