/*
 * View contract the trip presenter drives: show all trips from a map, remove a row and offer undo,
 * and redraw one row after its start and end were swapped.
 */
package com.midero.phucxuyen.favouritetrip;

import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public interface FavouriteTripView extends BaseView<FavouriteTripPresenter> {

    void displayAllFavouriteTrips(@NotNull HashMap<String, FavouriteTripSQLite> arrTrip);
    void displayAllFavouritesTripsAfterDeleteSuccess(int position, @NotNull FavouriteTripSQLite favouriteTripSQLite);
    void refreshAllFavouriteTripsAfterExchangeAddress(int position);

}
