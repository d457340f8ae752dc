/*
 * Moves the map camera, keeping its zoom, onto the newest tracking point, which is the last entry
 * of the fragment's tracking list.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.JourneyCoordinate;
import com.midero.phucxuyen.utils.MapManager;
import com.midero.phucxuyen.utils.MapUtils;

import kotlin.jvm.internal.Intrinsics;

final class LastStationDispatcher implements Runnable {
    final MapFragment screen;

    LastStationDispatcher(MapFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // With no tracking points nothing happens; with points present, a missing map manager
        // throws a NullPointerException.
        if (!MapFragment.getTrackingPoints(this.screen).isEmpty()) {
            MapManager mapManager = MapFragment.getMapManager(this.screen);
            if (mapManager != null) {
                // For a list of 4 points, index 3 is used.
                mapManager.animateCameraNotZoom(MapUtils.INSTANCE.parseLatLng(((JourneyCoordinate.Tracking) MapFragment.getTrackingPoints(this.screen).get(MapFragment.getTrackingPoints(this.screen).size() - 1)).getCoordinate()));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
