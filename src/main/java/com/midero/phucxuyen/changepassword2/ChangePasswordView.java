/*
 * Screen callbacks the change-password presenter drives: going back, reset success, and a
 * completed change carrying both passwords.
 */
package com.midero.phucxuyen.changepassword2;

import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.Nullable;

public interface ChangePasswordView extends BaseView<ChangePasswordPresenter> {
    void navigateBack();

    void showResetSuccess();

    void showPasswordChanged(@Nullable String oldPassword, @Nullable String newPassword);

}
