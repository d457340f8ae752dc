/*
 * Contract between the map screen and its controller, typed through BaseView with MapController.
 * It consists of commands the view carries out: paired show and hide calls for panels, markers,
 * dialogs and status labels, and calls that carry data to draw drivers, stations, routes and
 * journeys on a GoogleMap. The nullability annotations are the only rules it sets on arguments, so
 * every implementation must accept null wherever @Nullable appears. getStations is the single
 * member that returns a value.
 */
package com.midero.phucxuyen.screen.map;

import android.content.Context;
import android.location.Location;

import com.midero.phucxuyen.apihelper.model.DriverComingLocationInfo;
import com.midero.phucxuyen.apihelper.model.DriverLocation;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.JourneyCoordinate;
import com.midero.phucxuyen.apihelper.model.NewsResponse;
import com.midero.phucxuyen.apihelper.model.StopJourneyResponse;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.base.BaseView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MapView extends BaseView<MapController> {
    void clearRoute();

    void dismissDialog();

    void hideAddress();

    void hideArrived();

    void hideCallButton();

    void hideCancelButton();

    void hideCancelled();

    void hideDriverList();

    void hideDriverMarker();

    void hideEta();

    @NotNull
    ArrayList<Station> getStations();

    void hideLoading();

    void hideMap();

    void hidePickupMarker();

    void hideRating();

    void hideRetry();

    void hideRoute();

    void hideServiceList();

    void hideTimer();

    void hideTripStatus();

    void initMap();

    void goBack();

    void resetView();

    void showArrived();

    void showCallButton();

    void showCancelButton();

    void showCancelled();

    void showConfirmDialog();

    void showDriverInfo();

    void showDriverList();

    void showEta();

    void showMap();

    void showNoData();

    void showPickupMarker();

    void showRating();

    void showRetry();

    void showServiceList();

    void showTimer();

    void showTripStatus();

    void showAddress();

    /**
     * Both context and googleMap may be null, so setup must tolerate a call that arrives without
     * either of them.
     */
    void setupMap(@Nullable Context context, @Nullable GoogleMap googleMap, boolean enabled);

    void updateLocation(@Nullable Location location);

    void showFavouriteTrip(@Nullable FavouriteTripSQLite favouriteTrip);

    void showServices(@Nullable GetServiceResponse response);

    /**
     * point may be null; the list form showJourneyPoints takes a non-null list.
     */
    void showJourneyPoint(@Nullable JourneyCoordinate.Tracking point);

    void showJourney(@NotNull JourneyCoordinate journeyCoordinate);

    void showNews(@NotNull NewsResponse news);

    void onJourneyStopped(@NotNull StopJourneyResponse response);

    void showDriverComing(@NotNull DriverComingLocationInfo info);

    void bindMap(@Nullable GoogleMap googleMap, boolean enabled);

    void moveCamera(@NotNull LatLng latLng);

    void showName(@NotNull String name);

    /**
     * message must be non-null; the contract gives no set of values for type.
     */
    void showMessage(@NotNull String message, int type);

    /**
     * origin and destination may be null but steps may not; an empty list still satisfies the
     * annotations.
     */
    void showJourneySteps(@Nullable String origin, @Nullable String destination, @NotNull ArrayList<JourneyCoordinate.Tracking> steps);

    void showStations(@NotNull ArrayList<Station> stations);

    /**
     * clear and animate are independent flags, so all four combinations can arrive; drivers is
     * non-null.
     */
    void showDrivers(@NotNull ArrayList<DriverLocation> drivers, boolean clear, boolean animate);

    void showJourneyPoints(@NotNull List<JourneyCoordinate.Tracking> points);

    void setClickable(boolean clickable);

    void showDriverMarker();

    void showLoading();

    /**
     * location may be null, as may the argument to updateLocation.
     */
    void showCurrentLocation(@Nullable Location location);

    void removeStation(@NotNull Station station);

    /**
     * Passing null is allowed here, as it is for setDestinationLocation.
     */
    void setPickupLocation(@Nullable LatLng latLng);

    void showBookingPanel();

    void hideBookingPanel();

    /**
     * code is a plain int with no range fixed by the contract, while message must be non-null.
     */
    void showError(int code, @NotNull String message);

    void showStation(@Nullable Station station);

    void setDestinationLocation(@Nullable LatLng latLng);

    void showToast(@NotNull String message);

    void selectStation(@NotNull Station station);

    void showPickupAddress(@NotNull String address);

    void setEnabled(boolean enabled);

    void showSearchPanel();

    void hideSearchPanel();

    void showStationList();

    void setStatus(int status);

    void showDestinationAddress(@NotNull String address);

    void updateDrivers(@NotNull ArrayList<DriverLocation> drivers);

    void setCancelVisible(boolean visible);

    void hideStationList();

    void drawRoute(@NotNull ArrayList<LatLng> points);

    void showFavouriteList();

    void showPrice(@NotNull String price);

    void hideFavouriteList();

    void showNewsList();

    void hideNewsList();

    void showPaymentPanel();

    void hidePaymentPanel();

    void showPromotion();

    void setCallVisible(boolean visible);

    void hidePromotion();

    void showDestinationMarker();

    void setPickupEnabled(boolean enabled);

    void hideDestinationMarker();

    void setProgress(int progress);

    void setBookingVisible(boolean visible);

    void showNoDriver();

    void hideNoDriver();

    /**
     * index has no range given here, so any bounds checking falls to the implementation.
     */
    void setSelectedService(int index);

    void setLoading(boolean loading);

    void showFindingDriver();

    void dismissLoading();

    void hideFindingDriver();

    void setMapGesturesEnabled(boolean enabled);

    void showDriverName(@NotNull String name);

    void setMyLocationEnabled(boolean enabled);

    void showTripCompleted();

    void hideTripCompleted();

    void showNoInternet();

    void hideNoInternet();

    void showGpsDisabled();

    void hideGpsDisabled();

    void focusMyLocation();

    void fitRouteBounds();

    void showPlateNumber(@NotNull String plate);

    void showPhoneNumber(@NotNull String phone);

    void clearMarkers();

    void clearDrivers();

    void clearStations();

    void showServiceTime();

    void hideServiceTime();

    void showNoteInput();

    void hideNoteInput();

    void showTripDetail();

    void hideTripDetail();
}
