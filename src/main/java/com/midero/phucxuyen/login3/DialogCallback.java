/*
 * Confirm-dialog callback that ignores the first option and, on the second, hands the captured
 * phone number to the fragment's showErrorMessage.
 */
package com.midero.phucxuyen.login3;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class DialogCallback implements ConfirmDialog.IConfirmDialog {
    final LoginFragment fragment;
    final String phoneNumber;

    DialogCallback(LoginFragment loginFragment, String phoneNumber) {
        this.fragment = loginFragment;
        this.phoneNumber = phoneNumber;
    }

    /**
     * The first option has no effect in this callback.
     */
    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        fragment.showErrorMessage(phoneNumber);
    }

}
