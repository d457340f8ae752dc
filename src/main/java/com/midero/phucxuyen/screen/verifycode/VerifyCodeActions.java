/*
 * Presenter contract for the verification screen: login, code checks for forgot-password and for
 * activation, and resending the code. It also has onDestroy, which VerifyCodePresenter uses to
 * dispose pending requests.
 */
package com.midero.phucxuyen.screen.verifycode;

import android.content.Context;

import com.midero.phucxuyen.apihelper.model.PhoneVerifyRequest;
import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VerifyCodeActions extends BasePresenter {

    void submitLogin(@NotNull Context context, @Nullable String phoneNumber, @Nullable String password);

    void verifyForgotPassword(@NotNull PhoneVerifyRequest verifycationRequest);

    void verifyActivation(@NotNull PhoneVerifyRequest verifycationRequest);

    void resendVerifyCode(@NotNull String phone);

    void onDestroy();

}
