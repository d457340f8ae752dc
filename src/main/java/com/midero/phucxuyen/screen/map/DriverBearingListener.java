/*
 * Marker callback that places the driver marker on the fragment's map and turns it toward the
 * driver's tracking point. MapManager hands over finished MarkerOptions. The new marker is stored
 * on the fragment through MapFragment's static accessors and then read back from there, so the
 * anchor and rotation steps act on the marker just added.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.MapManager;
import com.midero.phucxuyen.utils.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DriverBearingListener implements MapManager.IMapManager {
    final MarkerUpdateTask markerUpdateTask;

    DriverBearingListener(MarkerUpdateTask markerUpdateTask) {
        this.markerUpdateTask = markerUpdateTask;
    }

    @Override
    public void applyOptions(@NotNull MarkerOptions options) {
        Intrinsics.checkParameterIsNotNull(options, "options");
        MapFragment mapFragment = this.markerUpdateTask.getMapFragment();
        GoogleMap map = MapFragment.getMap(mapFragment);
        if (map == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // A null map, marker or MapManager throws NullPointerException before any rotation
        // happens.
        MapFragment.setDriverMarker(mapFragment, map.addMarker(options));
        Marker driverMarker = MapFragment.getDriverMarker(this.markerUpdateTask.getMapFragment());
        if (driverMarker == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // A centre anchor makes the icon spin about its middle when rotated.
        driverMarker.setAnchor(0.5f, 0.5f);
        MapManager mapManager = MapFragment.getMapManager(this.markerUpdateTask.getMapFragment());
        if (mapManager == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Marker driverMarker2 = MapFragment.getDriverMarker(this.markerUpdateTask.getMapFragment());
        MapUtils mapUtils = MapUtils.INSTANCE;
        Marker driverMarker3 = MapFragment.getDriverMarker(this.markerUpdateTask.getMapFragment());
        if (driverMarker3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        LatLng position = driverMarker3.getPosition();
        Intrinsics.checkExpressionValueIsNotNull(position, "driverMarker!!.position");
        // Location.bearingTo gives the initial bearing in degrees east of true north, from the
        // marker's position to the parsed tracking point; a point due east yields about 90, and
        // that value goes to rotateMarker.
        mapManager.rotateMarker(driverMarker2, mapUtils.toLocation(position).bearingTo(mapUtils.parseLocation(this.markerUpdateTask.getDriverInfo().getData().getTracking())));
    }
}
