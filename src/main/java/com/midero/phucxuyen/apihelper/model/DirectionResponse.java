/*
 * Holds a parsed directions reply as nested read-only objects: the reply has routes, each route
 * has an overview polyline and legs, and each leg has a distance and a duration made of text and a
 * number. Every field is nullable and every list may be absent, so a reader null-checks each level
 * on the way down, as in routes.get(0).getLegs().get(0).getDistance().getValue(). Nothing here
 * changes after parsing; there are getters and no setters.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Reply of the map directions service.
 */
public final class DirectionResponse {
    @SerializedName("status")
    @Expose
    @Nullable
    private String status;
    /**
     * Declared as ArrayList, so Gson fills a concrete ArrayList. The field stays null, not empty,
     * when the routes key is missing.
     */
    @SerializedName("routes")
    @Expose
    @Nullable
    private ArrayList<Route> routes;

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final ArrayList<Route> getRoutes() {
        return this.routes;
    }

    @Override
    @NotNull
    public String toString() {
        // The string nests through ArrayList.toString and the toString overrides of Route, Leg,
        // Polyline and TextValue, so printing the reply shows the whole tree in one string.
        return "DirectionResponse(" + "status=" + this.status + ", routes=" + this.routes + ')';
    }

    /**
     * A route through the stops.
     */
    public static final class Route {
        @SerializedName("overview_polyline")
        @Expose
        @Nullable
        private Polyline overviewPolyline;
        @SerializedName("legs")
        @Expose
        @Nullable
        private ArrayList<Leg> legs;

        @Nullable
        public final Polyline getOverviewPolyline() {
            return this.overviewPolyline;
        }

        @Nullable
        public final ArrayList<Leg> getLegs() {
            return this.legs;
        }

        @Override
        @NotNull
        public String toString() {
            return "Route(" + "overviewPolyline=" + this.overviewPolyline + ", legs=" + this.legs + ')';
        }
    }

    /**
     * The route's path, in the encoded polyline format.
     */
    public static final class Polyline {
        /**
         * An encoded polyline string that has to be decoded into coordinates before a path can be
         * drawn. It is null when the key is missing.
         */
        @SerializedName("points")
        @Expose
        @Nullable
        private String points;

        @Nullable
        public final String getPoints() {
            return this.points;
        }

        @Override
        @NotNull
        public String toString() {
            return "Polyline(" + "points=" + this.points + ')';
        }
    }

    /**
     * The way between two stops of the route.
     */
    public static final class Leg {
        /**
         * distance and duration are parsed independently, so either one can be null while the
         * other is set.
         */
        @SerializedName("distance")
        @Expose
        @Nullable
        private TextValue distance;
        @SerializedName("duration")
        @Expose
        @Nullable
        private TextValue duration;

        @Nullable
        public final TextValue getDistance() {
            return this.distance;
        }

        @Nullable
        public final TextValue getDuration() {
            return this.duration;
        }

        @Override
        @NotNull
        public String toString() {
            return "Leg(" + "distance=" + this.distance + ", duration=" + this.duration + ')';
        }
    }

    /**
     * A distance (metres) or duration (seconds), with its text.
     */
    public static final class TextValue {
        @SerializedName("text")
        @Expose
        @Nullable
        private String text;
        /**
         * Boxed Integer, so a missing value stays null instead of becoming 0, and unboxing it
         * without a check can throw.
         */
        @SerializedName("value")
        @Expose
        @Nullable
        private Integer value;

        @Nullable
        public final String getText() {
            return this.text;
        }

        @Nullable
        public final Integer getValue() {
            return this.value;
        }

        @Override
        @NotNull
        public String toString() {
            return "TextValue(" + "text=" + this.text + ", value=" + this.value + ')';
        }
    }
}
