/*
 * Models a place-details JSON reply, read by Gson, from which a caller can pull a latitude and
 * longitude. The path runs getResult, getGeometry, getLocation, then getLatitude or getLongitude,
 * and each step before the coordinates may return null. Result also exposes the address
 * components, each with long and short names and a list of types. The other keys, such as status,
 * viewport bounds, formatted address and utc_offset, are mapped to fields but cannot be read from
 * outside these classes.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LatLngRevertFromPlaceId {

    @SerializedName("html_attributions")
    @Nullable
    private List<String> htmlAttributions;

    /**
     * Null when the reply has no result object, which callers must check before going further down
     * the path.
     */
    @SerializedName("result")
    @Nullable
    private Result result;

    @SerializedName("status")
    private String status;

    /**
     * One part of the address; types lists the categories that part belongs to as plain strings.
     */
    public static final class AddressComponents {
        @SerializedName("long_name")
        @Nullable
        private String longName;

        @SerializedName("short_name")
        @Nullable
        private String shortName;

        @SerializedName("types")
        @Nullable
        private List<String> types;

        @Nullable
        public final String getLongName() {
            return this.longName;
        }

        @Nullable
        public final String getShortName() {
            return this.shortName;
        }

        @Nullable
        public final List<String> getTypes() {
            return this.types;
        }

        @NotNull
        @Override
        public String toString() {
            return "Address_components{long_name='" + this.longName + "', short_name='" + this.shortName + "', types=" + this.types + '}';
        }
    }

    /**
     * Viewport has no getter, so only location can be read from a Geometry.
     */
    public static final class Geometry {
        @SerializedName("location")
        @Nullable
        private Location location;

        @SerializedName("viewport")
        private Viewport viewport;

        @Nullable
        public final Location getLocation() {
            return this.location;
        }
    }

    /**
     * Both coordinates start at 0.0 through their initializers, so a location missing lat or lng
     * reports 0.0, not null; when the keys are present, Gson sets these final fields by
     * reflection.
     */
    public static final class Location {
        @SerializedName("lat")
        @Nullable
        private final Double latitude = 0.0d;

        @SerializedName("lng")
        @Nullable
        private final Double longitude = 0.0d;

        @Nullable
        public final Double getLatitude() {
            return this.latitude;
        }

        @Nullable
        public final Double getLongitude() {
            return this.longitude;
        }
    }

    /**
     * Unlike Location, these fields are not final and have setters, so code can change the corner
     * after parsing.
     */
    public static final class Northeast {
        @SerializedName("lat")
        @Nullable
        private Double latitude = 0.0d;

        @SerializedName("lng")
        @Nullable
        private Double longitude = 0.0d;

        @Nullable
        public final Double getLatitude() {
            return this.latitude;
        }

        public final void setLatitude(@Nullable Double d2) {
            this.latitude = d2;
        }

        @Nullable
        public final Double getLongitude() {
            return this.longitude;
        }

        public final void setLongitude(@Nullable Double d2) {
            this.longitude = d2;
        }
    }

    public static final class Result {
        @SerializedName("address_components")
        @Nullable
        private List<AddressComponents> addressComponents;

        @SerializedName("adr_address")
        private String adrAddress;

        @SerializedName("formatted_address")
        private String formattedAddress;

        @SerializedName("geometry")
        @Nullable
        private Geometry geometry;

        @SerializedName("icon")
        private String icon;

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("place_id")
        private String placeId;

        @SerializedName("reference")
        private String reference;

        @SerializedName("scope")
        private String scope;

        @SerializedName("types")
        private List<String> types;

        @SerializedName("url")
        private String url;

        /**
         * A primitive int, so a reply without utc_offset leaves it at 0.
         */
        @SerializedName("utc_offset")
        private int utcOffset;

        @SerializedName("vicinity")
        private String vicinity;

        @Nullable
        public final Geometry getGeometry() {
            return this.geometry;
        }

        @Nullable
        public final List<AddressComponents> getAddressComponents() {
            return this.addressComponents;
        }
    }

    /**
     * Private and without accessors, like Viewport, so nothing outside the enclosing class can
     * read these corner values.
     */
    private static final class Southwest {
        @SerializedName("lat")
        private final Double latitude = 0.0d;

        @SerializedName("lng")
        private final Double longitude = 0.0d;
    }

    private static final class Viewport {
        @SerializedName("northeast")
        private Northeast northeast;

        @SerializedName("southwest")
        private Southwest southwest;
    }

    @Nullable
    public final List<String> getHtmlAttributions() {
        return this.htmlAttributions;
    }

    public final void setHtmlAttributions(@Nullable List<String> list) {
        this.htmlAttributions = list;
    }

    @Nullable
    public final Result getResult() {
        return this.result;
    }
}
