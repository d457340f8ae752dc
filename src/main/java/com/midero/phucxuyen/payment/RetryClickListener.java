/*
 * Click handler that asks the presenter to retry, which calls back into the view's onRetry.
 */
package com.midero.phucxuyen.payment;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final FragmentPayment fragment;

    RetryClickListener(FragmentPayment fragmentPayment) {
        this.fragment = fragmentPayment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getPresenter2().retry();
    }
}
