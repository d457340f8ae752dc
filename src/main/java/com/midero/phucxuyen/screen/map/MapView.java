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

/**
 * Contract between the map screen and its presenter. Most panels are toggled by separate show and
 * hide methods, while a few, such as setCancelVisible, setCallVisible and setBookingVisible, take
 * a flag.
 */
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

    /**
     * This is the only getter in the contract. Every other member pushes state into the view.
     */
    @d_2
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
     * Like bindMap, this takes a map and an enabled flag, and it also takes a Context.
     */
    void setupMap(@e_2 Context context, @e_2 GoogleMap googleMap, boolean enabled);

    void updateLocation(@e_2 Location location);

    void showFavouriteTrip(@e_2 FavouriteTripSQLite favouriteTrip);

    void showServices(@e_2 GetServiceResponse response);

    void showJourneyPoint(@e_2 JourneyCoordinate.Point point);

    void showJourney(@d_2 JourneyCoordinate journeyCoordinate);

    void showNews(@d_2 NewsResponse news);

    void onJourneyStopped(@d_2 StopJourneyResponse response);

    void showDriverComing(@d_2 DriverComingLocationInfo info);

    void bindMap(@e_2 GoogleMap googleMap, boolean enabled);

    void moveCamera(@d_2 LatLng latLng);

    void showName(@d_2 String name);

    /**
     * type is a plain int, and no constants for it are declared here.
     */
    void showMessage(@d_2 String message, int type);

    /**
     * origin and destination are annotated differently from steps.
     */
    void showJourneySteps(@e_2 String origin, @e_2 String destination, @d_2 ArrayList<JourneyCoordinate.Step> steps);

    void showStations(@d_2 ArrayList<Station> stations);

    /**
     * clear and animate are separate flags, so any combination of the two can be requested.
     */
    void showDrivers(@d_2 ArrayList<DriverLocation> drivers, boolean clear, boolean animate);

    void showJourneyPoints(@d_2 List<JourneyCoordinate.Point> points);

    void setClickable(boolean clickable);

    void showDriverMarker();

    void showLoading();

    void showCurrentLocation(@e_2 Location location);

    void removeStation(@d_2 Station station);

    void setPickupLocation(@e_2 LatLng latLng);

    void showBookingPanel();

    void hideBookingPanel();

    /**
     * code is a plain int passed through together with the message.
     */
    void showError(int code, @d_2 String message);

    void showStation(@e_2 Station station);

    void setDestinationLocation(@e_2 LatLng latLng);

    void showToast(@d_2 String message);

    void selectStation(@d_2 Station station);

    void showPickupAddress(@d_2 String address);

    void setEnabled(boolean enabled);

    void showSearchPanel();

    void hideSearchPanel();

    void showStationList();

    /**
     * status is a plain int, and no allowed values are declared here.
     */
    void setStatus(int status);

    void showDestinationAddress(@d_2 String address);

    void updateDrivers(@d_2 ArrayList<DriverLocation> drivers);

    void setCancelVisible(boolean visible);

    void hideStationList();

    void drawRoute(@d_2 ArrayList<LatLng> points);

    void showFavouriteList();

    void showPrice(@d_2 String price);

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
     * index is a plain int position, with no range declared here.
     */
    void setSelectedService(int index);

    void setLoading(boolean loading);

    void showFindingDriver();

    void dismissLoading();

    void hideFindingDriver();

    void setMapGesturesEnabled(boolean enabled);

    void showDriverName(@d_2 String name);

    void setMyLocationEnabled(boolean enabled);

    void showTripCompleted();

    void hideTripCompleted();

    void showNoInternet();

    void hideNoInternet();

    void showGpsDisabled();

    void hideGpsDisabled();

    void focusMyLocation();

    void fitRouteBounds();

    void showPlateNumber(@d_2 String plate);

    void showPhoneNumber(@d_2 String phone);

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
