/*
 * Declares the presenter operations that the trip-detail screen's listeners call, plus route
 * drawing, rating, feedback and teardown.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.apihelper.model.RatingDriver;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Presenter contract of the trip-detail screen, reached through the fragment's getPresenter.
 */
public interface TripMapView extends BasePresenter {
    /**
     * Called from the map-ready callback and the retry click with the fragment's trip, which may
     * be null.
     */
    public void showTrip(@Nullable TripHistory eachTripHistoryResponse);

    public void callSupport();

    public void showRoute(@NotNull ArrayList<Station> arrStations,
                          @NotNull ArrayList<LatLng> points);

    public void rateDriver(@NotNull RatingDriver rateObj);

    /**
     * The delete-dialog callback passes the trip's list position here, and it calls only when that
     * position is known.
     */
    public void deleteHistoryItem(@Nullable String bookingId, int position);

    /**
     * name is the text typed in the input dialog; driverId may be null.
     */
    public void addToBlackList(@Nullable String driverId, @NotNull String name);

    public void sendFeedback(@Nullable String eachTripId,
                             @Nullable String bookingId,
                             int percentage,
                             @Nullable String type);

    public void dismissRatingDialog();

    public void onDestroy();
}
