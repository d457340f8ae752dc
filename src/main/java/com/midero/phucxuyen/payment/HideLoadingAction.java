/*
 * Terminate action for the create-order stream: when the request completes or fails it calls the
 * view's showLoading, on the main thread because it follows observeOn.
 */
package com.midero.phucxuyen.payment;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {
    final PaymentPresenterImpl pa;
    final String url;
    final String phone;

    HideLoadingAction(PaymentPresenterImpl paymentPresenterImpl, String str, String str2) {
        this.pa = paymentPresenterImpl;
        this.url = str;
        this.phone = str2;
    }

    @Override
    public final void run() {
        this.pa.getView().showLoading();
    }
}
