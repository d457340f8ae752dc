// Stand-in for the Google Maps Android SDK class CameraUpdateFactory: builds CameraUpdates; the
// bounds forms fit the bounds into the map (Web Mercator, 256 dp tiles) as the SDK does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        if (cameraPosition == null) throw new NullPointerException("CameraPosition must not be null");
        return new CameraUpdate(new CameraUpdate.Step() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                return cameraPosition;
            }
        });
    }

    /** Keeps target, tilt and bearing. */
    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Step() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                CameraPosition current = map.getCameraPosition();
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        });
    }

    /**
     * Fits the bounds, inset by padding pixels on each side, into the map's padded area. Applying
     * it before the map view has a size throws IllegalStateException, as in the SDK.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Step() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                if (map.getViewWidth() == 0 || map.getViewHeight() == 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                            + "Most likely, layout has not yet occured for the map view.  Either wait until layout has "
                            + "occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify "
                            + "the map's dimensions.");
                }
                return map.fitBounds(bounds, map.getPaddedWidth() - 2 * padding, map.getPaddedHeight() - 2 * padding);
            }
        });
    }

    /** Fits the bounds into a width x height pixel area inset by padding, whatever the map's size. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate(new CameraUpdate.Step() {
            @Override
            public CameraPosition apply(GoogleMap map) {
                return map.fitBounds(bounds, width - 2 * padding, height - 2 * padding);
            }
        });
    }
}
