/*
 * Converts a Station into x, y, geocode and place_id fields, serialized under those JSON names.
 * The constructor copies the station's coordinates and geocode and normalizes its place id. After
 * that, every field can be overwritten, and setX and setY have int overloads for whole-number
 * values.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Point {
    @SerializedName("x")
    private double x;
    @SerializedName("y")
    private double y;
    @Nullable
    @SerializedName("geocode")
    private String geocode;
    @Nullable
    @SerializedName("place_id")
    private String placeId;

    public Point(@NotNull Station station) {
        // x takes the latitude and y the longitude of the station's LatLng.
        this.x = station.getLatLng().latitude;
        this.y = station.getLatLng().longitude;
        this.geocode = station.getGeocode();
        // an empty place id is stored as null
        if (station.getPlaceId() != null) {
            String stationPlaceId = station.getPlaceId();
            if (stationPlaceId == null) {
                throw new NullPointerException();
            }

            // For example, a place id of "abc" is kept and the constructor returns early, while ""
            // skips this block.
            if (!(stationPlaceId.length() == 0)) {
                this.placeId = station.getPlaceId();
                return;
            }
        }

        this.placeId = null;
    }

    @Nullable
    public final String getGeocode() {
        return this.geocode;
    }

    public final void setX(double x) {
        this.x = x;
    }

    /**
     * Widens the int to double, so setX(3) stores 3.0.
     */
    public final void setX(int x) {
        this.x = (double) x;
    }

    public final void setGeocode(@Nullable String geocode) {
        this.geocode = geocode;
    }

    @Nullable
    public final String getPlaceId() {
        return this.placeId;
    }

    public final void setY(double y) {
        this.y = y;
    }

    public final void setY(int y) {
        this.y = (double) y;
    }

    public final void setPlaceId(@Nullable String placeId) {
        this.placeId = placeId;
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    @NotNull
    public String toString() {
        return "Point{x=" + this.x + ", y=" + this.y + ", geocode='" + this.geocode + "', place_id=" + this.placeId + '}';
    }
}
