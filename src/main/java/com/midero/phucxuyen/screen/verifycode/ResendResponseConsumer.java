/*
 * Handles the resend reply. A success flag of exactly 1 does nothing further. Any other value
 * shows the error code and message, and a failed reply without a code throws a null-pointer
 * exception.
 */
package com.midero.phucxuyen.screen.verifycode;

import com.midero.phucxuyen.apihelper.model.EmptyHolderB;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ResendResponseConsumer<T> implements Consumer<ApiResponse<EmptyHolderB>> {

    final VerifyCodePresenter presenter;

    ResendResponseConsumer(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    public final void accept(ApiResponse it) {
        Integer success = it.getSuccess();
        if (success == null || success != 1) {
            Integer errorCode = it.getErrorCode();
            if (errorCode == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            presenter.getView().showMessageWithText(errorCode, it.getMessage());
        }
    }
}
