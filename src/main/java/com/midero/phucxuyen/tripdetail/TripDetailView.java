package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.base.BaseView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract the trip detail presenter and RatingCallback drive. All calls arrive on the main
 * thread.
 */
public interface TripDetailView extends BaseView<TripMapView> {

    void showLoading2();

    void showEmptyState();

    void showTrip(@Nullable TripHistory tripHistory);

    /**
     * Receives the submitted rate after a successful rating request.
     */
    void showRating(float rating);

    void showError(@Nullable String message, @Nullable Integer code);

    void showRoute(@NotNull ArrayList<Station> arrStations, @NotNull ArrayList<LatLng> arrLatLngs);

    void dismissRatingDialog();

    /**
     * Called by RatingCallback only on the error path, after the error text.
     */
    void onRatingSubmitted();

    void hideTripLoading();

    void setButtonEnabled(boolean enabled);

    void showCount(int count);
}
