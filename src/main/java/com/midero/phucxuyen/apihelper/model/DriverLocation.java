/*
 * Holds one driver's map position as a mutable record: a nullable string id, a service id, a
 * nullable LatLng and a heading kept as a float. The constructor and setters write the fields
 * directly, with no checks. getOrientation and getOrientationValue read the same heading field,
 * and three setters can write it.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DriverLocation {
    @Nullable
    private String id;
    @Nullable
    private LatLng latLng;
    private int serviceId;
    private float orientation;

    /**
     * Argument order is id, serviceId, latLng, heading, which differs from the field order. The
     * heading arrives as an int and widens to float, so 90 is stored as 90.0f; a fractional
     * heading can only be set later through a float setter.
     */
    public DriverLocation(@Nullable final String id, final int serviceId, @Nullable final LatLng latLng,
                          final int orientation) {
        this.id = id;
        this.serviceId = serviceId;
        this.latLng = latLng;
        this.orientation = orientation;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    public final float getOrientation() {
        return orientation;
    }

    public final void setOrientation(final float orientation) {
        this.orientation = orientation;
    }

    public final void setOrientation(final int orientation) {
        this.orientation = orientation;
    }

    public final void setLatLng(@Nullable final LatLng latLng) {
        this.latLng = latLng;
    }

    public final void setId(@Nullable final String id) {
        this.id = id;
    }

    @Nullable
    public final LatLng getLatLng() {
        return latLng;
    }

    public final void setOrientationValue(final float orientation) {
        this.orientation = orientation;
    }

    public final void setServiceId(final int serviceId) {
        this.serviceId = serviceId;
    }

    public final float getOrientationValue() {
        return orientation;
    }

    public final int getServiceId() {
        return serviceId;
    }

    @NotNull
    @Override
    public String toString() {
        // A null id prints as 'null' inside the quotes.
        return (("DriverLocation{id='" + id + '\'') + ", serviceId=" + serviceId) + ", latLng=" + latLng + ", orientation=" + orientation + '}';
    }
}
