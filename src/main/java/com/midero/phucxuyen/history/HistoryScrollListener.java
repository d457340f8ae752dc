/*
 * The paging hook for the history list. When the base EndlessScrollListener calls onLoadMore, it
 * sets the fragment's loading flag and asks the presenter for that page.
 */
package com.midero.phucxuyen.history;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.midero.phucxuyen.utils.EndlessScrollListener;

import org.jetbrains.annotations.Nullable;

    public final class HistoryScrollListener extends EndlessScrollListener {

        HistoryScrollListener(HistoryFragment historyFragment, LinearLayoutManager linearLayoutManager, LinearLayoutManager layoutManager) {
            // Only the third argument reaches the base class; the second is kept in
            // layoutManager2.
            super(layoutManager);
            fragment = historyFragment;
            layoutManager2 = linearLayoutManager;
        }

        // Requests the next page unless a load is running or the last page was reached.
        @Override
        public void onLoadMore(int page, int totalItemsCount, @Nullable RecyclerView view) {
            if (!HistoryFragment.isLoading(this.fragment) && !HistoryFragment.isLastPage(this.fragment)) {
                // The flag is set before the request, so later scroll callbacks skip until the
                // flag is cleared.
                HistoryFragment.setLoading(this.fragment, true);
                this.fragment.getPresenter().onLoadMore(page);
            }

        }

        final HistoryFragment fragment;

        final LinearLayoutManager layoutManager2;
    }
