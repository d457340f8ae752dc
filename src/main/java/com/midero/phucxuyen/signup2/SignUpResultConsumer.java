/*
 * RxJava consumer for the sign-up API result. A success flag of exactly 1 triggers the view's
 * showTerms and clears the application's session key. Any other flag, including null, shows the
 * server message when an error code is present.
 */
package com.midero.phucxuyen.signup2;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.EmptyModel;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class SignUpResultConsumer<T> implements Consumer<ApiResponse<EmptyModel>> {

    final SignUpV2Presenter presenter;

    SignUpResultConsumer(SignUpV2Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<EmptyModel> response) {
        Integer success = response.getSuccess();
        // A failed result without an error code shows nothing.
        if (success == null || success != 1) {
            Integer code = response.getErrorCode();
            if (code != null) {
                int errorCode = code.intValue();
                this.presenter.getView().showMessageWithText(errorCode, response.getMessage());
            }
        } else {

            this.presenter.getView().showTerms();
            MideroApplication application = MideroApplication.Companion.getInstance();
            // showTerms has already run by the time a missing application instance raises
            // NullPointerException here.
            if (application == null) {
                Intrinsics.throwNpe();
            }

            application.setSessionKey((String) null);
        }
    }
}
