package com.midero.phucxuyen.createpassword;

import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.Nullable;

public interface CreatePasswordView extends BaseView<CreatePasswordPresenter> {
    /**
     * Phone number may be null.
     */
    void navigateToSignIn(@Nullable String phoneNumber);

    void hideKeyboard();

    void showChangePasswordSuccess();
}
