/*
 * Handles a delivered change-password response: a success flag of exactly 1 shows the
 * password-changed screen with the captured old and new passwords, while any other value,
 * including null, shows the response's error code and message.
 */
package com.midero.phucxuyen.changepassword2;

import com.midero.phucxuyen.base.BaseView;
import com.midero.phucxuyen.apihelper.model.EmptyHolderC;
import com.midero.phucxuyen.model.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

final class ChangePasswordResponseConsumer<T> implements io.reactivex.functions.Consumer<ApiResponse<EmptyHolderC>> {
    final ChangePasswordPresenterImpl presenter;
    final String oldPassword;
    final String newPassword;

    ChangePasswordResponseConsumer(ChangePasswordPresenterImpl changePasswordPresenterImpl, String oldPassword, String newPassword) {
        this.presenter = changePasswordPresenterImpl;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public final void accept(ApiResponse<EmptyHolderC> response) {
        Integer success = response.getSuccess();
        if (success == null || success.intValue() != 1) {
            BaseView view = presenter.getView();
            Integer errorCode = response.getErrorCode();
            // A failed response without an error code throws a NullPointerException, which RxJava
            // passes to the stream's error consumer, so the only result is a log line.
            if (errorCode == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            view.showMessageWithText(errorCode.intValue(), response.getMessage());
            return;
        }
        presenter.getView().showPasswordChanged(oldPassword, newPassword);
    }
}
