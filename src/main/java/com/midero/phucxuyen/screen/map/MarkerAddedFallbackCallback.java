/*
 * Builds the driver marker from options that MarkerAnimationTask passes to the map manager on its
 * selected-service path, which it uses when the application has no resumed-trip response. It adds
 * the marker to the fragment's map, stores it as the driver marker and turns it toward the task's
 * first remaining station.
 */
package com.midero.phucxuyen.screen.map;

import android.location.Location;

import com.midero.phucxuyen.apihelper.model.JourneyCoordinate;
import com.midero.phucxuyen.utils.MapManager;
import com.midero.phucxuyen.utils.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerAddedFallbackCallback implements MapManager.IMapManager {
    final MarkerAnimationTask task;

    MarkerAddedFallbackCallback(MarkerAnimationTask task) {
        this.task = task;
    }

    @Override
    public void applyOptions(@NotNull MarkerOptions markerOptions) {
        Intrinsics.checkParameterIsNotNull(markerOptions, "options");
        MapFragment mapFragment = this.task.screen;
        GoogleMap googleMap = MapFragment.getGoogleMap(mapFragment);
        if (googleMap != null) {
            // Once this is set with a position, MarkerAnimationTask's placed check passes and it
            // moves this marker instead of drawing a new one.
            MapFragment.setDriverMarker(mapFragment, googleMap.addMarker(markerOptions));
            Marker driverMarker = MapFragment.getDriverMarker(this.task.screen);
            if (driverMarker != null) {
                // Centring the anchor keeps the icon's middle on the coordinate while it rotates.
                driverMarker.setAnchor(0.5f, 0.5f);
                // An empty station list leaves the marker at its drawn heading.
                if (!this.task.stations.isEmpty()) {
                    MapManager mapManager = MapFragment.getMapManager(this.task.screen);
                    if (mapManager != null) {
                        Marker driverMarker2 = MapFragment.getDriverMarker(this.task.screen);
                        MapUtils mapUtils = MapUtils.INSTANCE;
                        Marker driverMarker3 = MapFragment.getDriverMarker(this.task.screen);
                        if (driverMarker3 != null) {
                            LatLng latLng = driverMarker3.getPosition();
                            Intrinsics.checkExpressionValueIsNotNull(latLng, "driverMarker!!.position");
                            // The bearing runs from this marker's own position to the coordinate
                            // of station 0. If that coordinate is null the marker is left
                            // unturned, and a missing map, marker or manager throws a
                            // NullPointerException.
                            Location location = mapUtils.toLocation(latLng);
                            String coordinate = ((JourneyCoordinate.Tracking) this.task.stations.get(0)).getCoordinate();
                            if (coordinate != null) {
                                mapManager.rotateMarker(driverMarker2, location.bearingTo(MapUtils.INSTANCE.parseLocation(coordinate)));
                            }
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
