/*
 * MarkerOptions callback that adds the driver marker to the fragment's map, saves it on the
 * fragment and rotates it to face the driver's tracking location. It follows the same steps as
 * DriverBearingListener: the marker is stored with MapFragment.setDriverMarker and fetched back
 * with getDriverMarker, so the anchor and rotation apply to the stored reference.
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

public final class DriverMarkerListener implements MapManager.IMapManager {
    final MarkerUpdateTask markerUpdateTask;

    DriverMarkerListener(MarkerUpdateTask markerUpdateTask) {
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
        // A null map throws NullPointerException here, and the marker and MapManager checks below
        // do the same.
        MapFragment.setDriverMarker(mapFragment, map.addMarker(options));
        Marker driverMarker = MapFragment.getDriverMarker(this.markerUpdateTask.getMapFragment());
        if (driverMarker == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The point 0.5, 0.5 is the image centre, which is the pivot for the rotation below.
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
        // The bearing runs from the marker's own position to the parsed tracking point; a point
        // due north of the marker gives about 0 degrees.
        mapManager.rotateMarker(driverMarker2, mapUtils.toLocation(position).bearingTo(mapUtils.parseLocation(this.markerUpdateTask.getDriverInfo().getData().getTracking())));
    }
}
