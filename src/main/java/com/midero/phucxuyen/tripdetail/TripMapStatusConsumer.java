/*
 * Consumes the delete-history response for the one list position fixed when the consumer is built.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.apihelper.model.EmptyMarker;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Reports the deleted trip at the position captured at request time when success is exactly 1. A
 * null response is ignored.
 */
final class TripMapStatusConsumer implements Consumer<ApiResponse<EmptyMarker>> {

    final TripDetailPresenterImpl presenter;
    /**
     * Position passed to displayDeleteHistorySuccessed on success.
     */
    final int count;

    TripMapStatusConsumer(TripDetailPresenterImpl presenter, int count) {
        this.presenter = presenter;
        this.count = count;
    }

    @Override
    public final void accept(ApiResponse<EmptyMarker> it) {
        if (it != null) {
            Integer success = it.getSuccess();
            Integer errorCode;
            // A failure without an error code, such as success 0 with a null code, shows nothing
            // at all.
            if (success == null || success != 1) {
                if ((errorCode = it.getErrorCode()) != null) {

                    this.presenter.getView().showMessageWithText(errorCode, it.getMessage());
                }
                return;
            }

            this.presenter.getView().displayDeleteHistorySuccessed(this.count);
        }

    }
}
