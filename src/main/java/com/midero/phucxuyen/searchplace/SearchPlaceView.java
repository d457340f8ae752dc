/*
 * Screen-side operations for place search: showing search states, places, markers, stations,
 * addresses, nearby and recent results, and the progress and refresh indicators.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.AllPlacesNearResponse;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.base.BaseView;
import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * View contract driven by SearchPlacePresenter. The presenter's updateRemoveDestinationButton calls
 * the view's, and so do its showSearchingInQuery and
 * moveToCurrentLocation.
 */
public interface SearchPlaceView extends BaseView<PlaceSearchView> {

    void updateRemoveDestinationButton();

    void showFavorites();

    void showSearchingInQuery();

    void moveToCurrentLocation();

    /**
     * SearchPlacePresenter.searchPlaces calls this before it hands the query to the place helper.
     */
    void showSearching();

    void showPlaceDetail(int requestCode, int statusCode, @NotNull Place place);

    void showPlace(@NotNull Place place);

    void showPlaceMarker(@NotNull Place place, int x, int y);

    /**
     * Reached through the presenter's showPlace(Station).
     */
    void showStation(@NotNull Station station);

    void showAddress(@NotNull LatLng latLng, @NotNull String name, @NotNull String address);

    void showPlaceAt(int index, @NotNull Place place);

    void showDirections(@NotNull AllPlaceResponse response);

    void showNearbyPlaces(@NotNull ArrayList<AllPlacesNearResponse.Results> results);

    /**
     * Driven by the presenter's setLoading, with the same flag.
     */
    void setRefreshing(boolean refreshing);

    void showRecentPlaces(@NotNull ArrayList<Place> places);

    /**
     * hideProgress and showContent are forwarded from the presenter methods of the same name.
     */
    void hideProgress();

    void clearResults();

    void showContent();
}
