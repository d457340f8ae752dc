/*
 * Delivers one page of payment history to the view and passes back the page number it was built
 * with, so the view knows which page arrived.
 */
package com.midero.phucxuyen.payment;

import com.midero.phucxuyen.apihelper.model.AllPaymentHistories;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class PaymentHistoryConsumer<T> implements Consumer<ApiResponse<AllPaymentHistories>> {
    final PaymentPresenterImpl presenter;
    final int page;

    PaymentHistoryConsumer(PaymentPresenterImpl paymentPresenterImpl, int i) {
        this.presenter = paymentPresenterImpl;
        this.page = i;
    }

    @Override
    public final void accept(ApiResponse<AllPaymentHistories> apiResponse) {
        if (apiResponse != null) {
            Integer success = apiResponse.getSuccess();
            // A null response is ignored outright; a success value other than 1 only logs the
            // error code and message, and the view gets no page.
            if (success == null || success.intValue() != 1) {
                DebugLog.INSTANCE.debug(apiResponse.getErrorCode() + " " + apiResponse.getMessage());
                return;
            }
            this.presenter.getView().showHistory(apiResponse.getData(), this.page);
        }
    }
}
