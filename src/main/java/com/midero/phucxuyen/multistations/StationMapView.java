/*
 * View contract for the station map screen, driven by StationMapPresenter: refresh markers, show
 * one place or station with an int, show a station list, or close the screen.
 */
package com.midero.phucxuyen.multistations;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public interface StationMapView extends BaseView<StationMapPresenter> {
    void refreshMarkers();

    void showPlace(@NotNull Place place, int i);

    void showStation(@NotNull Station station, int i);

    void showStations(@NotNull ArrayList<Station> arrayList);

    void closeScreen();
}
