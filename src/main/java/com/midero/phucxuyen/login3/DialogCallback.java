package com.midero.phucxuyen.login3;

import com.midero.phucxuyen.dialog.ConfirmDialogCallback;

/**
 * Confirming shows the stored phone number through showErrorMessage. Dismissing does nothing.
 */
public final class DialogCallback implements ConfirmDialogCallback {
    final LoginFragment fragment;
    final String phoneNumber;

    DialogCallback(LoginFragment loginFragment, String phoneNumber) {
        this.fragment = loginFragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        fragment.showErrorMessage(phoneNumber);
    }

}
