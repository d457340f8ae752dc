/*
 * Holds a parsed response that groups saved places into favorite and recent lists plus one home
 * and one work entry, each a nested class with an id, a coordinate, a geocode string and a
 * place_id. Gson maps each JSON key named in @SerializedName onto the field below it by
 * reflection, so the outer class offers only getters and no setters or constructor. Favorite, Home
 * and Work run a no-arg constructor that starts id at 0. Coordinate and Recent have only
 * constructors with arguments, so a key absent from the JSON leaves their field at its Java
 * default.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class AllPlaceResponse {

    /**
     * Null when the JSON has no "favorite" key; getFavorite hands out this same list, so changes
     * made through it change this response.
     */
    @Expose
    @SerializedName("favorite")
    private ArrayList<Favorite> favorite;

    /**
     * Null when "recent" is absent; shared by reference through getRecent, like favorite.
     */
    @Expose
    @SerializedName("recent")
    private ArrayList<Recent> recent;

    /**
     * A single object rather than a list; null if the JSON omits "home".
     */
    @Expose
    @SerializedName("home")
    private Home home;

    /**
     * No setter exists for this or the other outer fields, so deserialization is the only shown
     * way they are filled.
     */
    @Expose
    @SerializedName("work")
    private Work work;

    /**
     * A value such as 105.123456 has nine significant digits, more than a float holds, so it comes
     * back slightly altered after parsing.
     */
    public static final class Coordinate {
        @Expose
        @SerializedName("x")
        private float x;
        @Expose
        @SerializedName("y")
        private float y;

        /**
         * Used when building a coordinate in code; Gson does not itself call a constructor that
         * takes arguments, so a missing "x" or "y" reads as 0.0.
         */
        public Coordinate(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public final float getX() {
            return x;
        }

        public final void setX(float x) {
            this.x = x;
        }

        public final float getY() {
            return y;
        }

        public final void setY(float y) {
            this.y = y;
        }

        /**
         * Prints as Coordinate{x=1.5, y=2.0}; the other nested classes embed this text in their
         * own toString.
         */
        @Override
        public String toString() {
            return "Coordinate{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }

    /**
     * Its fields match Home, Work and Recent one for one, but the four classes share no supertype,
     * so code handling them must treat each separately.
     */
    public static final class Favorite {
        /**
         * Boxed so null is possible, yet a JSON object without "id" yields 0 from the constructor
         * below, and only an explicit JSON null gives null.
         */
        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("coordinate")
        private Coordinate coordinate;

        @Expose
        @SerializedName("geocode")
        private String geocode;

        /**
         * Read from the snake_case key "place_id"; toString prints it under that same name.
         */
        @Expose
        @SerializedName("place_id")
        private String placeId;

        public final Integer getId() {
            return id;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final Coordinate getCoordinate() {
            return coordinate;
        }

        public final void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public final String getGeocode() {
            return geocode;
        }

        public final void setGeocode(String geocode) {
            this.geocode = geocode;
        }

        public final String getPlaceId() {
            return placeId;
        }

        public final void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        /**
         * Gson calls this no-arg constructor before filling fields, which is where the default id
         * of 0 comes from.
         */
        public Favorite() {
            this.id = 0;
        }

        /**
         * A fresh instance prints as Favorite(id=0, coordinate=null, geocode=null, place_id=null),
         * with parentheses rather than Coordinate's braces.
         */
        @Override
        public String toString() {
            return "Favorite(" +
                    "id=" + id +
                    ", coordinate=" + coordinate +
                    ", geocode=" + geocode +
                    ", place_id=" + placeId +
                    ')';
        }
    }

    /**
     * Same four fields as Favorite, but with no no-arg constructor Gson creates it without running
     * any constructor, so a missing "id" stays null instead of 0.
     */
    public static final class Recent {
        @Expose
        @SerializedName("coordinate")
        private Coordinate coordinate;

        public final Coordinate getCoordinate() {
            return coordinate;
        }

        public final void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final String getGeocode() {
            return geocode;
        }

        public final void setGeocode(String geocode) {
            this.geocode = geocode;
        }

        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("geocode")
        private String geocode;

        public final Integer getId() {
            return id;
        }

        @Expose
        @SerializedName("place_id")
        private String placeId;

        public final String getPlaceId() {
            return placeId;
        }

        public final void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        /**
         * Stores each argument as given, including null, in the order id, coordinate, geocode,
         * placeId.
         */
        public Recent(Integer id, Coordinate coordinate, String geocode, String placeId) {
            this.id = id;
            this.coordinate = coordinate;
            this.geocode = geocode;
            this.placeId = placeId;
        }

        @Override
        public String toString() {
            return "Recent(" +
                    "id=" + id +
                    ", coordinate=" + coordinate +
                    ", geocode=" + geocode +
                    ", place_id=" + placeId +
                    ')';
        }
    }

    /**
     * Same shape and id default of 0 as Favorite, but held as a single object on the response.
     */
    public static final class Home {

        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("coordinate")
        private Coordinate coordinate;

        @Expose
        @SerializedName("geocode")
        private String geocode;

        @Expose
        @SerializedName("place_id")
        private String placeId;

        public final Integer getId() {
            return id;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final Coordinate getCoordinate() {
            return coordinate;
        }

        public final void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public final String getGeocode() {
            return geocode;
        }

        public final void setGeocode(String geocode) {
            this.geocode = geocode;
        }

        public final String getPlaceId() {
            return placeId;
        }

        public final void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public Home() {
            this.id = 0;
        }

        @Override
        public String toString() {
            return "Home(" +
                    "id=" + id +
                    ", coordinate=" + coordinate +
                    ", geocode=" + geocode +
                    ", place_id=" + placeId +
                    ')';
        }
    }

    /**
     * Same fields and id default of 0 as Home.
     */
    public static final class Work {

        @Expose
        @SerializedName("coordinate")
        private Coordinate coordinate;

        @Expose
        @SerializedName("id")
        private Integer id;

        @Expose
        @SerializedName("geocode")
        private String geocode;

        @Expose
        @SerializedName("place_id")
        private String placeId;

        public final Coordinate getCoordinate() {
            return coordinate;
        }

        public final void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final Integer getId() {
            return id;
        }

        public final String getGeocode() {
            return geocode;
        }

        public final void setGeocode(String geocode) {
            this.geocode = geocode;
        }

        public final String getPlaceId() {
            return placeId;
        }

        public final void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public Work() {
            this.id = 0;
        }

        @Override
        public String toString() {
            return "Work(" +
                    "id=" + id +
                    ", coordinate=" + coordinate +
                    ", geocode=" + geocode +
                    ", place_id=" + placeId +
                    ')';
        }
    }

    /**
     * Returns the stored list itself, not a copy, and may be null.
     */
    public final ArrayList<Favorite> getFavorite() {
        return favorite;
    }

    public final ArrayList<Recent> getRecent() {
        return recent;
    }

    /**
     * Null when the response lacked "home"; callers must check before reading its fields.
     */
    public final Home getHome() {
        return home;
    }

    public final Work getWork() {
        return work;
    }

    /**
     * A missing favorite, recent, home or work shows as null.
     */
    @Override
    public String toString() {
        return "AllPlaceResponse{" +
                "favorite=" + favorite +
                ", recent=" + recent +
                ", home=" + home +
                ", work=" + work +
                '}';
    }
}
