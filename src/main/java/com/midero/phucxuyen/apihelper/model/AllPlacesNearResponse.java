/*
 * Models a nearby-places result: a status string plus a list of results, each with a name,
 * place_id, vicinity and a geometry whose location holds lat and lng as doubles. Gson fills the
 * fields through their @SerializedName keys; a position is reached from a result through
 * getGeometry, then getLocation. None of these fields carries @Expose, so a Gson set to keep only
 * exposed fields would leave them all null or zero.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class AllPlacesNearResponse {

    /**
     * Null if the JSON has no "results" key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("results")
    private ArrayList<Results> results;

    public final ArrayList<Results> getResults() {
        return results;
    }

    public final void setResults(ArrayList<Results> results) {
        this.results = results;
    }

    /**
     * Kept as raw text; nothing here checks or interprets its value.
     */
    @SerializedName("status")
    private String status;

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return status;
    }

    public static final class Results {

        @SerializedName("geometry")
        private Geometry geometry;

        public final Geometry getGeometry() {
            return geometry;
        }

        public final void setGeometry(Geometry geometry) {
            this.geometry = geometry;
        }

        @SerializedName("name")
        private String name;

        public final void setName(String name) {
            this.name = name;
        }

        public final String getName() {
            return name;
        }

        @SerializedName("place_id")
        private String placeId;

        public final void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public final String getPlaceId() {
            return placeId;
        }

        @SerializedName("vicinity")
        private String vicinity;

        public final void setVicinity(String vicinity) {
            this.vicinity = vicinity;
        }

        public final String getVicinity() {
            return vicinity;
        }
    }

    public static final class Geometry {

        @SerializedName("location")
        private Location2 location;

        public final Location2 getLocation() {
            return location;
        }

        public final void setLocation(Location2 location) {
            this.location = location;
        }
    }

    /**
     * Doubles keep about fifteen significant digits, unlike the float Coordinate in
     * AllPlaceResponse; a missing "lat" or "lng" reads as 0.0, which cannot be told apart from a
     * real zero.
     */
    public static final class Location2 {

        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

        public final double getLat() {
            return lat;
        }

        public final void setLat(double lat) {
            this.lat = lat;
        }

        public final double getLng() {
            return lng;
        }

        public final void setLng(double lng) {
            this.lng = lng;
        }
    }

    /**
     * A null results prints as "null". Results has no toString, so each element prints
     * as its class name and hash.
     */
    @Override
    public String toString() {
        return "AllPlacesNearResponse{" +
                "results=" + results +
                ", status='" + status + '\'' +
                '}';
    }
}
