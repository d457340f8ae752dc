/*
 * Presenter contract for the favourite-trip list: load all trips, drop one row with undo, save a
 * changed trip, remove a trip from storage, and tear down.
 */
package com.midero.phucxuyen.favouritetrip;

import android.content.Context;

import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

public interface FavouriteTripPresenter extends BasePresenter {

    void onTripDeleted(int position, @NotNull  FavouriteTripSQLite dto);
    void loadFavouriteTrips(@NotNull Context context);
    void deleteFavouriteTrip(@NotNull Context context, int position, @NotNull FavouriteTripSQLite dto);
    void restoreFavouriteTrip(@NotNull FavouriteTripSQLite tripSQLite);

    void onDestroy();
}
