/*
 * RxJava consumer for the terms-URL response. A success flag of exactly 1 logs the data and asks
 * the view to open it in the terms web view, while any other flag only logs the error code and
 * message.
 */
package com.midero.phucxuyen.signup2;

import com.midero.phucxuyen.apihelper.model.TermResponse;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class TermUrlConsumer<T> implements Consumer<ApiResponse<TermResponse>> {

    final SignUpV2Presenter presenter;

    TermUrlConsumer(SignUpV2Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<TermResponse> response) {
        // A null response is ignored without any log line.
        if (response != null) {
            Integer success = response.getSuccess();
            if (success == null || success != 1) {
                DebugLog.INSTANCE.debug("errorCode: " + response.getErrorCode() + ", message: " + response.getMessage());
            } else {
                DebugLog.INSTANCE.debug("getTermUrl: " + String.valueOf(response.getData()));
                this.presenter.getView().transToTermWebviewTerm((TermResponse) response.getData());
            }
        }
    }
}
