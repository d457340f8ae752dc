/*
 * Handles the register API reply. A success flag of exactly 1 shows the submitted registration on
 * the view and clears the application's session key. Any other value, including null, shows the
 * reply's error code and message, but only when an error code is present.
 */
package com.midero.phucxuyen.signup;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.EmptyModel;
import com.midero.phucxuyen.apihelper.model.UserRegistration;
import com.midero.phucxuyen.model.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

final class RegisterConsumer<T> implements io.reactivex.functions.Consumer<ApiResponse<EmptyModel>> {
    final SignUpPresenterImpl presenter;
    final UserRegistration request;

    RegisterConsumer(SignUpPresenterImpl presenter, UserRegistration request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void accept(ApiResponse<EmptyModel> registerResponse) {
        Integer success = registerResponse.getSuccess();
        if (success != null && success == 1) {
            this.presenter.getView().showUser(this.request);
            MideroApplication application = MideroApplication.Companion.getInstance();
            // A missing application instance throws NullPointerException here, after showUser has
            // already run.
            if (application == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            application.setSessionKey((String)null);
        } else {
            Integer errorCode = registerResponse.getErrorCode();
            // With no error code, a failed reply produces no view call; the progress is still
            // closed by the request's doFinally step.
            if (errorCode != null) {
                int code = errorCode;
                this.presenter.getView().showMessageWithText(code, registerResponse.getMessage());
            }
        }

    }
}
