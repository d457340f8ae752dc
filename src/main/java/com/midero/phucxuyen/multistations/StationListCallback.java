/*
 * Callback that hands a non-null list of selected stations to its implementer.
 */
package com.midero.phucxuyen.multistations;

import com.midero.phucxuyen.apihelper.model.Station;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public interface StationListCallback {
    void onStationsSelected(@NotNull ArrayList<Station> arrayList);
}
