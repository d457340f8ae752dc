package com.midero.phucxuyen.ui.paymentmethod;

import android.view.View;

/**
 * A reload click rebuilds the payment-method list via initViews, which loads the methods again.
 */
final class MethodReloadClickListener implements View.OnClickListener {
    final FragmentPaymentMethod fragment;

    MethodReloadClickListener(FragmentPaymentMethod fragmentPaymentMethod) {
        this.fragment = fragmentPaymentMethod;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.initViews();
    }
}
