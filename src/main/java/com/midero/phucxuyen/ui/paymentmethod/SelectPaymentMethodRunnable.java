/*
 * Deferred selection of a payment method: when run, it passes the boxed bank detail and the amount
 * to the presenter's selectMethod.
 */
package com.midero.phucxuyen.ui.paymentmethod;

import com.midero.phucxuyen.apihelper.model.BankDetail;

import kotlin.jvm.internal.Ref;

final class SelectPaymentMethodRunnable implements Runnable {
    final FragmentPaymentMethod fragment;
    final Ref.ObjectRef method;
    final String amount;

    SelectPaymentMethodRunnable(FragmentPaymentMethod fragmentPaymentMethod, Ref.ObjectRef objectRef, String str) {
        this.fragment = fragmentPaymentMethod;
        this.method = objectRef;
        this.amount = str;
    }

    @Override
    public final void run() {
        PaymentMethodPresenter presenter2 = this.fragment.getPresenter();
        // The element is read when run, not at construction, so a later assignment to the shared
        // box is seen; a value that is not a BankDetail throws ClassCastException.
        presenter2.selectMethod((BankDetail) this.method.element, this.amount);
    }
}
