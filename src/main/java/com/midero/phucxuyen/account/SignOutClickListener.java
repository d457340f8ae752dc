/*
 * Click handler that opens a confirm dialog using the signout title and the
 * are_you_sure_to_sign_out text. SignOutListener receives the answer.
 */
package com.midero.phucxuyen.account;

import android.content.Context;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.DialogUtils;

/**
 * Asks for confirmation first, and signOut runs only from SignOutListener.onSecondOption.
 */
final class SignOutClickListener implements View.OnClickListener {
    final  AccountFragment owner;

    SignOutClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it1) {
        Context context = this.owner.getContext();
        // With no context there is no dialog, so the click cannot lead to signOut.
        if (context != null) {
            DialogUtils dialogUtils = DialogUtils.instance;
            dialogUtils.showConfirmDialog(context, R.string.signout, R.string.are_you_sure_to_sign_out, -1, R.string.signout, false, true, new SignOutListener(this));
        }
    }
}
