/*
 * Contract the trip detail presenter drives. It covers trip info and route drawing, the results of
 * rating, blacklisting, feedback and history deletion, and dialog state. Its BaseView type
 * argument is TripMapView, the interface TripDetailPresenterImpl implements.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.base.BaseView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TripDetailView extends BaseView<TripMapView> {

    void callSupport();

    void displayFeedbackDriverSucess();

    void displayTripHistoryInfo(@Nullable TripHistory tripHistory);

    /**
     * Receives the rate taken from the RatingDriver that was submitted.
     */
    void displayRateDriverSucess(float rating);

    void displayAddToBlacklistFailed(@Nullable String message, @Nullable Integer code);

    void drawJourney(@NotNull ArrayList<Station> arrStations, @NotNull ArrayList<LatLng> arrLatLngs);

    void onDialogCancelled();

    void displayRateDriverFaild();

    void showDialogEnterNote();

    void showButtonAddToBlacklist(boolean enabled);

    void displayDeleteHistorySuccessed(int count);

    void displayAddToBlacklistSuccessed();
}
