package com.midero.phucxuyen.ui.paymentmethod;

import com.midero.phucxuyen.dialog.ConfirmDialog;

/**
 * Confirm dialog callback. Only the right (charge money) button acts: it calls the presenter's
 * retry, which calls the view's onRetry.
 */
public final class PaymentVerifyListener implements ConfirmDialog.IConfirmDialog {
    final FragmentPaymentMethod fragment;

    PaymentVerifyListener(FragmentPaymentMethod fragmentPaymentMethod) {
        this.fragment = fragmentPaymentMethod;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        PaymentMethodPresenter presenter2 = this.fragment.getPresenter();
        presenter2.retry();
    }
}
