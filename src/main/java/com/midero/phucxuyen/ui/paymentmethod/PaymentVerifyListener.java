package com.midero.phucxuyen.ui.paymentmethod;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

/**
 * Confirm dialog callback. Only success acts: it calls the presenter's retry, which calls the
 * view's onRetry.
 */
public final class PaymentVerifyListener implements ConfirmDialog2.ConfirmDialogCallback {
    final FragmentPaymentMethod fragment;

    PaymentVerifyListener(FragmentPaymentMethod fragmentPaymentMethod) {
        this.fragment = fragmentPaymentMethod;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        PaymentMethodPresenter presenter2 = this.fragment.getPresenter2();
        presenter2.retry();
    }
}
