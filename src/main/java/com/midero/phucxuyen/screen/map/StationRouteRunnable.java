/*
 * Draws a route from the fragment's first station, passing along the station list given at
 * construction. It does so only once a service has been selected and that first station has a
 * usable position.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.utils.DebugLog;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class StationRouteRunnable implements Runnable {
    final MapFragment screen;
    final ArrayList stations;

    StationRouteRunnable(MapFragment mapFragment, ArrayList arrayList) {
        this.screen = mapFragment;
        this.stations = arrayList;
    }

    @Override
    public final void run() {
        try {
            MideroApplication instance = MideroApplication.Companion.getInstance();
            if (instance != null) {
                // No selected service or no stations means nothing is drawn.
                if (instance.getSelectedService() != null && !this.screen.getArrStations().isEmpty()) {
                    LatLng latLng = ((Station) this.screen.getArrStations().get(0)).getLatLng();
                    if (latLng != null) {
                        // A latitude of exactly 0.0 is treated as unset: it is logged and no route
                        // is drawn.
                        if (latLng.latitude != 0.0d) {
                            // The position is read from the list again before drawing; a null
                            // there returns without drawing.
                            latLng = ((Station) this.screen.getArrStations().get(0)).getLatLng();
                            if (latLng != null) {
                                MapFragment.drawRouteFromStation(this.screen, latLng, this.stations);
                                return;
                            }
                            return;
                        }
                        DebugLog.INSTANCE.debug("arrStations.get(0).getLatLng().latitude == 0");
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (IndexOutOfBoundsException e) {
            String message = e.getMessage();
            if (message != null) {
                DebugLog.INSTANCE.debug(message);
            }
        }
    }
}
