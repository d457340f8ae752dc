/*
 * Handles the verify-password reply on the main thread: it reports success to the view, or passes
 * the server's error code and message to it.
 */
package com.midero.phucxuyen.changepassword;

import com.midero.phucxuyen.apihelper.model.VerifyPasswordData;
import com.midero.phucxuyen.model.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

final class ChangePasswordResultConsumer<T> implements io.reactivex.functions.Consumer<ApiResponse<VerifyPasswordData>> {
    final ChangePasswordPresenter presenter;

    ChangePasswordResultConsumer(ChangePasswordPresenter changePasswordPresenter) {
        this.presenter = changePasswordPresenter;
    }

    @Override
    public final void accept(ApiResponse<VerifyPasswordData> apiResponse) {
        Integer success = apiResponse.getSuccess();
        // Only a success value of exactly 1 counts as success. Null, 0 or any other value takes
        // the error path; for example, success 0 with errorCode 5 calls showMessageWithText(5,
        // message).
        if (success != null && success.intValue() == 1) {
            this.presenter.getView().showSuccess();
            return;
        }
        ChangePasswordView changePasswordView = (ChangePasswordView) this.presenter.getView();
        Integer errorCode = apiResponse.getErrorCode();
        if (errorCode != null) {
            changePasswordView.showMessageWithText(errorCode.intValue(), apiResponse.getMessage());
        } else {
            // A failed reply that has no error code throws a NullPointerException here.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
