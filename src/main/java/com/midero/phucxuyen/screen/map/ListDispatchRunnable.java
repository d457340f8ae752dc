/*
 * Hands the given station list to the fragment's map manager's coverAllMarker when run, throwing a
 * NullPointerException if the manager is not yet set.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.MapManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class ListDispatchRunnable implements Runnable {
    final MapFragment screen;
    /**
     * Held as passed in and read only when run executes.
     */
    final ArrayList stations;

    ListDispatchRunnable(MapFragment mapFragment, ArrayList arrayList) {
        this.screen = mapFragment;
        this.stations = arrayList;
    }

    @Override
    public final void run() {
        MapManager mapManager = MapFragment.getMapManager(this.screen);
        if (mapManager != null) {
            mapManager.coverAllMarker(this.stations);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
