/*
 * Handles the activation reply on the main thread. A success flag of exactly 1 schedules
 * ShowSuccessRunnable on the presenter's handler after 345 ms. Any other value, including a
 * missing flag, shows the reply's error code and message on the view.
 */
package com.midero.phucxuyen.screen.verifycode;

import com.midero.phucxuyen.apihelper.model.EmptyPlaceholderA;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ActivateResponseConsumer<T> implements Consumer<ApiResponse<EmptyPlaceholderA>> {

    final VerifyCodePresenter presenter;

    ActivateResponseConsumer(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    public final void accept(ApiResponse it) {
        Integer success = it.getSuccess();
        if (success == null || success != 1) {
            // A failed reply must carry an error code. Without one, this throws a null-pointer
            // exception and the view is told nothing.
            Integer errorCode = it.getErrorCode();
            if (errorCode == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            presenter.getView().showMessageWithText(errorCode, it.getMessage());
        } else {
            VerifyCodePresenter.getHandler(presenter).postDelayed((Runnable) (new ShowSuccessRunnable(this)), 345L);
        }
    }
}
