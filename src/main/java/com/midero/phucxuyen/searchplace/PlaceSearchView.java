/*
 * Interface for the search screen's presenter, extending BasePresenter. The fragment and its
 * listeners call these methods to search, load recent and nearby places, move the map, show or
 * update places, and control loading and progress.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.base.BasePresenter;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;

public interface PlaceSearchView extends BasePresenter {
    void updateRemoveDestinationButton();

    void showSearchingInQuery();

    void moveToCurrentLocation();

    void loadRecentPlaces();

    void updatePlace(int requestType, int requestCode, @NotNull Place place);

    void showPlaceDetails(int requestType, @NotNull Place place, boolean add);

    void showPlace(@NotNull Station place);

    void openMain(@NotNull MainActivity activity);

    void showPlaceAt(int position, @NotNull Place place);

    void moveToLocation(@NotNull LatLng latLng);

    void disconnect();

    void setLoading(boolean loading);

    void loadNearbyPlaces();

    /**
     * Called by SearchRunnable with the fragment's current query once typing has paused.
     */
    void searchPlaces(@NotNull String query);

    void onDestroy();

    void hideProgress();

    void showContent();
}
