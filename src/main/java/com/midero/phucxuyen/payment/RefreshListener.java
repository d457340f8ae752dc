/*
 * Pull-to-refresh handler that reloads payment history from page 0 and so cancels any page request
 * still pending.
 */
package com.midero.phucxuyen.payment;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FragmentPayment fragment;

    RefreshListener(FragmentPayment fragmentPayment) {
        this.fragment = fragmentPayment;
    }

    @Override
    public final void onRefresh() {
        PaymentPresenter presenter2 = this.fragment.getPresenter2();
        presenter2.loadHistory(0);
    }
}
