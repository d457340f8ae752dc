/*
 * Handles the forgot-password verification reply. A success flag of exactly 1 calls
 * showForgotSuccess. Any other value, including a missing flag, passes the error code to
 * showErrorCode without the reply's message.
 */
package com.midero.phucxuyen.screen.verifycode;

import com.midero.phucxuyen.apihelper.model.EmptyPlaceholderA;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ForgotResponseConsumer<T> implements Consumer<ApiResponse<EmptyPlaceholderA>> {

    final VerifyCodePresenter presenter;

    ForgotResponseConsumer(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    public final void accept(ApiResponse it) {
        Integer success = it.getSuccess();
        if (success == null || success != 1) {
            VerifyCodeView view = this.presenter.getView();
            Integer errorCode = it.getErrorCode();
            // A failed reply with a null error code throws a null-pointer exception before the
            // view is told anything.
            if (errorCode == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            view.showErrorCode(errorCode);
        } else {
            this.presenter.getView().showForgotSuccess();
        }
    }
}
