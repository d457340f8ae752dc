package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.apihelper.model.BlankResult;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Reports the sent feedback when success is exactly 1. On failure a message appears only when an error
 * code is present.
 */
final class TripMapSuccessConsumer<T> implements Consumer<ApiResponse<BlankResult>> {

    final TripDetailPresenterImpl presenter;

    TripMapSuccessConsumer(TripDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<BlankResult> it) {
        Integer success;
        if ((success = it.getSuccess()) == null || success != 1) {
            Integer errorCode;
            if ((errorCode = it.getErrorCode()) != null) {
                this.presenter.getView().showMessageWithText(errorCode, it.getMessage());
            }

        } else {
            this.presenter.getView().displayFeedbackDriverSucess();
        }
    }
}
