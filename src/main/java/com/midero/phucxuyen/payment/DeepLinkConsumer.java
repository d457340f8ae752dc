/*
 * Handles the create-order response for the payment screen. When the server reports success, it
 * logs the returned deep link and passes it to the view's openDeepLink. Otherwise it logs the
 * error code and message and leaves the view alone. Transport failures go to ErrorLogConsumer
 * instead, which createOrder subscribes next to this one.
 */
package com.midero.phucxuyen.payment;

import com.midero.phucxuyen.apihelper.model.CreateOrderResponse;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class DeepLinkConsumer<T> implements Consumer<ApiResponse<CreateOrderResponse>> {
    final PaymentPresenterImpl presenter;
    final String orderUrl;
    final String orderId;

    DeepLinkConsumer(PaymentPresenterImpl paymentPresenterImpl, String str, String str2) {
        this.presenter = paymentPresenterImpl;
        this.orderUrl = str;
        this.orderId = str2;
    }

    @Override
    public final void accept(ApiResponse<CreateOrderResponse> apiResponse) {
        Integer success = apiResponse.getSuccess();
        // Only a boxed success value equal to 1 counts as success; null, 0 or any other number
        // falls through to the error log below.
        if (success != null && success.intValue() == 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("deepLink: ");
            CreateOrderResponse data = apiResponse.getData();
            String str = null;
            // With no data object the log reads "deepLink: null" and the view is still called,
            // with null.
            stringBuilder.append(data != null ? data.getDeeplink() : null);
            DebugLog.INSTANCE.debug(stringBuilder.toString());
            PaymentView view = this.presenter.getView();
            CreateOrderResponse data2 = apiResponse.getData();
            if (data2 != null) {
                str = data2.getDeeplink();
            }
            view.openDeepLink(str);
            return;
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("error: ");
        stringBuilder2.append(apiResponse.getErrorCode());
        stringBuilder2.append(" --- ");
        stringBuilder2.append(apiResponse.getMessage());
        DebugLog.INSTANCE.debug(stringBuilder2.toString());
    }
}
