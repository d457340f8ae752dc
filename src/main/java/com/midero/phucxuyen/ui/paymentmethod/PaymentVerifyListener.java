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
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        PaymentMethodPresenter presenter2 = this.fragment.getPresenter();
        presenter2.retry();
    }
}
