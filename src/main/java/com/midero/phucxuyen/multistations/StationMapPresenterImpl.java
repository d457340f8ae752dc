/*
 * Implements the station map presenter by forwarding each call unchanged to the StationMapView
 * held by BasePresenterImpl. Beyond the non-null checks on its arguments it adds no state and no
 * logic. The int passed with a place or station is handed on as is.
 */
package com.midero.phucxuyen.multistations;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class StationMapPresenterImpl extends BasePresenterImpl<StationMapView> implements StationMapPresenter {

    /**
     * initiate with view for Presenter
     *
     * @param view a view
     */
    public StationMapPresenterImpl(@NotNull StationMapView view) {
        super(view);
        // The null check runs after super(view), so the base constructor receives the view before
        // it is checked.
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public void refreshMarkers() {
        ((StationMapView) getView()).refreshMarkers();
    }

    @Override
    public void showPlace(@NotNull Place place, int i) {
        // A null place throws before the view is reached; the int is not validated here.
        Intrinsics.checkParameterIsNotNull(place, "place");
        ((StationMapView) getView()).showPlace(place, i);
    }

    @Override
    public void showStation(@NotNull Station station, int i) {
        Intrinsics.checkParameterIsNotNull(station, "station");
        ((StationMapView) getView()).showStation(station, i);
    }

    @Override
    public void showStations(@NotNull ArrayList<Station> arrayList) {
        // A null list throws with the name arrStations in its message; the list itself is passed
        // on as received.
        Intrinsics.checkParameterIsNotNull(arrayList, "arrStations");
        ((StationMapView) getView()).showStations(arrayList);
    }

    @Override
    public void closeScreen() {
        ((StationMapView) getView()).closeScreen();
    }
}
