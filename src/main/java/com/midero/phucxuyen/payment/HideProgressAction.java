/*
 * Terminate action for the history stream that calls the view's hideProgress once a page request
 * completes or fails.
 */
package com.midero.phucxuyen.payment;

import io.reactivex.functions.Action;

final class HideProgressAction implements Action {
    final PaymentPresenterImpl pa;

    HideProgressAction(PaymentPresenterImpl paymentPresenterImpl) {
        this.pa = paymentPresenterImpl;
    }

    @Override
    public final void run() {
        this.pa.getView().hideProgress();
    }
}
