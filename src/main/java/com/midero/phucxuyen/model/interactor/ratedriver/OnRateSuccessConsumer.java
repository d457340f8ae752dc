/*
 * Handles a rate-driver API reply by calling the listener's onSuccess when success is 1, and
 * otherwise onError with the reply's error code and message.
 */
package com.midero.phucxuyen.model.interactor.ratedriver;

import com.midero.phucxuyen.apihelper.model.RateDriverResponse;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

final class OnRateSuccessConsumer<T> implements Consumer<ApiResponse<RateDriverResponse>> {
    final RateDriverInteractorImpl.IRateDriverInteractorImpl interactor;

    OnRateSuccessConsumer(RateDriverInteractorImpl.IRateDriverInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(ApiResponse<RateDriverResponse> response) {
        // A null reply calls neither onSuccess nor onError.
        if(response != null){
            Integer success = response.getSuccess();
            // The null check guards unboxing; for example, success 0 or 2 falls through to the
            // error branch.
            if (success != null && success == 1) {
                this.interactor.onSuccess();
            } else {
                Integer errorCode = response.getErrorCode();
                // A failed reply without error_code is dropped: success 0 with a null error_code
                // calls no listener method.
                if (errorCode != null) {
                    int code = errorCode;
                    this.interactor.onError(code, response.getMessage());
                }
            }
        }
    }
}
