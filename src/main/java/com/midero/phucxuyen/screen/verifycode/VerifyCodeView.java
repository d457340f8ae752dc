/*
 * View contract for the verification screen. It holds the callbacks the presenter and its
 * consumers use to report forgot-password, login and activation success, and error codes with or
 * without a message.
 */
package com.midero.phucxuyen.screen.verifycode;

import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface VerifyCodeView extends BaseView<VerifyCodeActions> {

    void showForgotSuccess();

    void showLoginSuccess(@NotNull LoginResponse user);

    void showError(int resultCode, @NotNull String resultMessage);

    void showErrorCode(int resultCode);

    void showActivateSuccess();

}
