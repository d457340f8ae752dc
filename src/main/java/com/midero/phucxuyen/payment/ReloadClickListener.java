/*
 * Click handler that rebuilds the payment screen by calling the fragment's setupViews.
 */
package com.midero.phucxuyen.payment;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final FragmentPayment fragment;

    ReloadClickListener(FragmentPayment fragmentPayment) {
        this.fragment = fragmentPayment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.setupViews();
    }
}
