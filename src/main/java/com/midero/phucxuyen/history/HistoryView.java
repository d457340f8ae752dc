/*
 * The view contract for the history screen: retry and empty states, rendering a page of history,
 * and showing one trip's completed detail.
 */
package com.midero.phucxuyen.history;

import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;
import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HistoryView extends BaseView<HistoryPresenter> {

    void showRetry();

    void hideEmptyView();

    void showEmptyView();

    void showHistory(@Nullable AllTripsHistoryResponse emmdiHistoryResponse);

    /**
     * Receives the non-null detail after the history list values have been merged into it.
     */
    void showTripDetail(@NotNull TripHistory tripHistory);
}
