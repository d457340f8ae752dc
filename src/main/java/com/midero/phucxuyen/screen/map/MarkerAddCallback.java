/*
 * Serves as a MapManager callback that places one driver's marker. Unless the fragment reports
 * markers as hidden, it fills the given options from the DriverLocation's position, id and
 * orientation. It then adds the marker to the fragment's map and records it in the fragment's
 * marker map under that id.
 */
package com.midero.phucxuyen.screen.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

import com.midero.phucxuyen.apihelper.model.DriverLocation;
import com.midero.phucxuyen.utils.MapManager;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerAddCallback implements MapManager.IMapManager {
    final MapFragment mapFragment;
    final DriverLocation markerInfo;

    MarkerAddCallback(MapFragment mapFragment, DriverLocation driverLocation) {
        this.mapFragment = mapFragment;
        this.markerInfo = driverLocation;
    }

    @Override
    public void applyOptions(@NotNull MarkerOptions markerOptions) {
        Intrinsics.checkParameterIsNotNull(markerOptions, "options");
        // When markers are hidden, the options are left untouched and nothing is added or
        // recorded.
        if (!MapFragment.isMarkerHidden(this.mapFragment)) {
            LatLng latLng = this.markerInfo.getLatLng();
            // A null position, map or id throws a NullPointerException through
            // Intrinsics.throwNpe.
            if (latLng != null) {
                markerOptions.position(latLng);
                markerOptions.snippet(this.markerInfo.getId());
                markerOptions.rotation(this.markerInfo.getOrientationValue());
                GoogleMap map = MapFragment.getMap(this.mapFragment);
                if (map != null) {
                    Marker addMarker = map.addMarker(markerOptions);
                    HashMap markerMap = MapFragment.getMarkers(this.mapFragment);
                    String id = this.markerInfo.getId();
                    if (id != null) {
                        // HashMap.put replaces any earlier entry under the same id, so the map
                        // keeps only the most recent marker for each driver id.
                        markerMap.put(id, addMarker);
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
}
