// Stand-in for the Google Maps Android SDK class Projection: works out the visible region from the
// camera, the map view's size and the padding (Web Mercator, 256 dp tiles, no tilt or bearing).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    /** The area inside the map's padding, centred on the camera target. */
    public VisibleRegion getVisibleRegion() {
        CameraPosition camera = map.getCameraPosition();
        double world = GoogleMap.worldSize(camera.zoom);
        double halfWidth = Math.max(0, map.getPaddedWidth()) / map.getDensity() / 2.0d / world;
        double halfHeight = Math.max(0, map.getPaddedHeight()) / map.getDensity() / 2.0d / world;
        double x = GoogleMap.xOf(camera.target.longitude);
        double y = GoogleMap.yOf(camera.target.latitude);
        double west;
        double east;
        if (halfWidth >= 0.5d) {
            west = -180.0d;
            east = 180.0d - 1e-9d;
        } else {
            west = (x - halfWidth) * 360.0d - 180.0d;
            east = (x + halfWidth) * 360.0d - 180.0d;
        }
        double north = GoogleMap.latitudeOf(y - halfHeight);
        double south = GoogleMap.latitudeOf(y + halfHeight);
        LatLng nearLeft = new LatLng(south, west);
        LatLng nearRight = new LatLng(south, east);
        LatLng farLeft = new LatLng(north, west);
        LatLng farRight = new LatLng(north, east);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
