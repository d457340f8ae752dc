/*
 * Presenter contract for the station map screen. Each method has a counterpart of the same name on
 * StationMapView, and the place and station calls carry an int alongside the item.
 */
package com.midero.phucxuyen.multistations;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public interface StationMapPresenter extends BasePresenter {
    void refreshMarkers();

    void showPlace(@NotNull Place place, int i);

    void showStation(@NotNull Station station, int i);

    void showStations(@NotNull ArrayList<Station> arrayList);

    void closeScreen();
}
