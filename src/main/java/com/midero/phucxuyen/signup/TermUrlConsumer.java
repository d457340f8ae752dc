/*
 * Handles the terms reply. A success flag of exactly 1 logs the data and passes it to the view's
 * showTermUrl. Any other flag only logs the error code and message, and a null reply is ignored.
 */
package com.midero.phucxuyen.signup;

import com.midero.phucxuyen.apihelper.model.TermResponse;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DebugLog;

final class TermUrlConsumer<T> implements io.reactivex.functions.Consumer<ApiResponse<TermResponse>> {
    final SignUpPresenterImpl presenter;

    TermUrlConsumer(SignUpPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<TermResponse> baseResponse) {
        if (baseResponse != null) {
            Integer success = baseResponse.getSuccess();
            if (success != null && success == 1) {
                DebugLog.INSTANCE.debug("getTermUrl: " + String.valueOf(baseResponse.getData()));
                this.presenter.getView().showTermUrl(baseResponse.getData());
            } else {
                // The view is not told about a failed reply, so nothing on screen changes.
                DebugLog.INSTANCE.debug("errorCode: " + baseResponse.getErrorCode() + ", message: " + baseResponse.getMessage());
            }

        }
    }
}
