package com.midero.phucxuyen.login3;

import com.midero.phucxuyen.apihelper.model.ForgetPasswordResult;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class ForgotPasswordConsumer<T> implements Consumer<ApiResponse<ForgetPasswordResult>> {
    final LoginPresenterImpl presenter;

    final  String phoneNumber;

    ForgotPasswordConsumer(LoginPresenterImpl presenter, String phoneNumber) {
        this.presenter = presenter;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void accept(ApiResponse<ForgetPasswordResult> it) {
        Integer returnCode = it.getSuccess();
        // Only a success value of exactly 1 counts. A null value or any other number is treated as
        // failure.
        if (returnCode == null || returnCode.intValue() != 1) {
            LoginView view = presenter.getView();

            Integer errorCode  = it.getErrorCode();
            // A failure with no error code is shown with error code 0.
            // An empty string is passed as the phone number for this error.
            view.showError(errorCode != null ? errorCode.intValue() : 0, it.getMessage(), "");
        } else {
            presenter.getView().showResetPasswordSent(phoneNumber);
        }
    }

}
