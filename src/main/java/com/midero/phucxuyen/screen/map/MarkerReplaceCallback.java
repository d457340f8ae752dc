/*
 * Swaps the fragment's driver marker for one built from the given options. It removes the current
 * marker, clears the fragment's reference and adds a new marker to the map. It then sets the new
 * marker's rotation to the fragment's driver orientation and has the MapManager rotate it to that
 * same value.
 */
package com.midero.phucxuyen.screen.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.midero.phucxuyen.utils.MapManager;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerReplaceCallback implements MapManager.IMapManager {
    final MapFragment mapFragment;

    MarkerReplaceCallback(MapFragment mapFragment2) {
        this.mapFragment = mapFragment2;
    }

    @Override
    public void applyOptions(@NotNull MarkerOptions markerOptions) {
        Intrinsics.checkParameterIsNotNull(markerOptions, "options");
        Marker driverMarker = MapFragment.getDriverMarker(this.mapFragment);
        // A driver marker must already exist. With none, nothing is removed or added and a
        // NullPointerException is thrown.
        if (driverMarker != null) {
            driverMarker.remove();
            // The reference is cleared before the new marker is added, so a null map leaves the
            // fragment with no driver marker.
            MapFragment.setDriverMarker(this.mapFragment, null);
            MapFragment mapFragment2 = this.mapFragment;
            GoogleMap map = MapFragment.getMap(mapFragment2);
            if (map != null) {
                MapFragment.setDriverMarker(mapFragment2, map.addMarker(markerOptions));
                Marker driverMarker2 = MapFragment.getDriverMarker(this.mapFragment);
                if (driverMarker2 != null) {
                    // setRotation applies the orientation at once, and rotateMarker then receives
                    // the same marker and orientation.
                    driverMarker2.setRotation(MapFragment.getDriverOrientation(this.mapFragment));
                    MapManager mapManager = MapFragment.getMapManager(this.mapFragment);
                    if (mapManager != null) {
                        mapManager.rotateMarker(MapFragment.getDriverMarker(this.mapFragment), MapFragment.getDriverOrientation(this.mapFragment));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
