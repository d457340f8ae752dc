/*
 * Endless-scroll hook for the history list: when the base listener asks for more, it requests that
 * page from the presenter, unless the fragment reports that history loading should stop.
 */
package com.midero.phucxuyen.payment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.EndlessScrollListener;

import org.jetbrains.annotations.Nullable;

public final class PageScrollListener extends EndlessScrollListener {
    final FragmentPayment fragment;

    PageScrollListener(FragmentPayment fragmentPayment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragmentPayment;
    }

    @Override
    public void onLoadMore(int i, int i2, @Nullable RecyclerView recyclerView) {
        if (!this.fragment.getStopGettingHistory()) {
            DebugLog.INSTANCE.debug("Page: " + i);
            PaymentPresenter presenter2 = this.fragment.getPresenter2();
            // loadHistory clears any pending history request first, so a newer page replaces an
            // older one still in flight.
            presenter2.loadHistory(i);
        }
    }
}
