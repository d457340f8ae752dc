/*
 * Serves as a MapManager callback that adds a driver's marker while markers are not hidden on the
 * fragment. The options take the DriverLocation's position, id as snippet and orientation as
 * rotation. The new marker goes onto the fragment's map and into its marker map under the driver
 * id.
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

public final class MarkerAddIfAbsentCallback implements MapManager.IMapManager {
    final MapFragment mapFragment;
    final DriverLocation markerInfo;

    MarkerAddIfAbsentCallback(MapFragment mapFragment2, DriverLocation driverLocation) {
        this.mapFragment = mapFragment2;
        this.markerInfo = driverLocation;
    }

    @Override
    public void applyOptions(@NotNull MarkerOptions markerOptions) {
        Intrinsics.checkParameterIsNotNull(markerOptions, "options");
        // With markers hidden, the call returns without touching the options.
        if (!MapFragment.isMarkerHidden(this.mapFragment)) {
            LatLng latLng = this.markerInfo.getLatLng();
            // A null position, map or id ends the call with a NullPointerException.
            if (latLng != null) {
                markerOptions.position(latLng);
                markerOptions.snippet(this.markerInfo.getId());
                markerOptions.rotation(this.markerInfo.getOrientationValue());
                // The hidden flag is read again after the options are filled. The marker is added
                // only if the flag is still false at that point, so the options can end up filled
                // with no marker added.
                if (!MapFragment.isMarkerHidden(this.mapFragment)) {
                    GoogleMap map = MapFragment.getMap(this.mapFragment);
                    if (map != null) {
                        Marker addMarker = map.addMarker(markerOptions);
                        HashMap markerMap = MapFragment.getMarkers(this.mapFragment);
                        String id = this.markerInfo.getId();
                        if (id != null) {
                            // put overwrites any entry already stored under this id.
                            markerMap.put(id, addMarker);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
