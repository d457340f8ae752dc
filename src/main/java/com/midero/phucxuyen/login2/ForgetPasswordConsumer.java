/*
 * Handles the password-reset API response. A success flag of exactly 1 tells the view the reset
 * was sent for the given phone number. Any other response shows the server's error code and
 * message.
 */
package com.midero.phucxuyen.login2;

import com.midero.phucxuyen.apihelper.model.ForgetPasswordResult;
import com.midero.phucxuyen.base.BaseView;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ForgetPasswordConsumer<T> implements Consumer<ApiResponse<ForgetPasswordResult>> {
    final String extra;
    final String phoneNumber;
    final LoginPresenterImpl presenter;

    ForgetPasswordConsumer(LoginPresenterImpl loginPresenterImpl, String phoneNumber, String extra) {
        this.presenter = loginPresenterImpl;
        this.phoneNumber = phoneNumber;
        this.extra = extra;
    }

    @Override
    public final void accept(ApiResponse<ForgetPasswordResult> apiResponse) {
        Integer success = apiResponse.getSuccess();
        // A missing success flag counts as a failure, so only an explicit 1 reaches the sent
        // branch.
        if (success == null || success.intValue() != 1) {
            BaseView view = (LoginView) this.presenter.getView();
            Integer errorCode = apiResponse.getErrorCode();
            if (errorCode != null) {
                view.showMessageWithText(errorCode.intValue(), apiResponse.getMessage());
            } else {
                // A failed response that has no error code throws NullPointerException here
                // instead of showing a message.
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            // extra is the countryId given to requestPasswordReset, passed on unchanged.
            this.presenter.getView().showForgetPasswordSent(this.phoneNumber, this.extra);
        }
    }
}
