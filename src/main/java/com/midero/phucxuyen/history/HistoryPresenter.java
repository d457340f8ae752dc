/*
 * The presenter contract for the trip history screen: paged loading of the history list, loading
 * one trip's detail, reading and saving favourite trips, going back, retry and teardown.
 */
package com.midero.phucxuyen.history;

import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.base.BasePresenter;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HistoryPresenter extends BasePresenter {

    void goBack();

    /**
     * Both the entry and its position may be null.
     */
    void loadTripDetail(@Nullable AllTripsHistoryResponse.Histories trip, @Nullable Integer position);

    @Nullable HashMap<String, FavouriteTripSQLite> getFavouriteTrips();

    void saveFavouriteTrip(@NotNull FavouriteTripSQLite mideroFavouriteTrip);

    void reload();

    void onLoadMore(int skip);

    void loadHistories(int skip);

    void onDestroy();
}
