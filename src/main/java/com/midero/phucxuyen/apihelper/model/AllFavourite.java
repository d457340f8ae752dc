/*
 * Gson-mapped model of a favourites response: the arrayPriceRate JSON array becomes a list of
 * RatePrice entries. Each entry pairs a geocode string with a Coordinate of two floats read from
 * the x and y keys. These types offer getters only, so they stay read-only after creation. Their
 * toString methods nest, so printing the outer object also prints every entry and its coordinate.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllFavourite {
    /**
     * Stays null when the response has no arrayPriceRate key, so callers must check it before
     * iterating.
     */
    @SerializedName("arrayPriceRate")
    @Expose
    @Nullable
    private ArrayList<RatePrice> priceRates;

    @Nullable
    public final ArrayList<RatePrice> getPriceRates() {
        return priceRates;
    }

    @NotNull
    @Override
    public String toString() {
        return "AllFavourite{" +
                "arrayPriceRate=" + priceRates +
                '}';
    }

    /**
     * One favourite place: the geocode text plus its position. Both fields are final, so an entry
     * never changes after it is built.
     */
    public static final class RatePrice {
        @SerializedName("geocode")
        @Expose
        @NotNull
        private final String geocode;
        @SerializedName("coordinate")
        @Expose
        @NotNull
        private final Coordinate coordinate;

        public RatePrice(@NotNull Coordinate coordinate, @NotNull String geocode) {
            this.coordinate = coordinate;
            this.geocode = geocode;
        }

        @NotNull
        public final Coordinate getCoordinate() {
            return this.coordinate;
        }

        @NotNull
        public final String getGeocode() {
            return this.geocode;
        }

        @NotNull
        @Override
        public String toString() {
            return "RatePrice{" +
                    "coordinate=" + coordinate +
                    ", geocode='" + geocode + '\'' +
                    '}';
        }
    }

    /**
     * Holds a plain pair of 32-bit floats, so JSON numbers with more precision than a float can
     * hold are rounded when they are read.
     */
    public static final class Coordinate {
        @SerializedName("x")
        @Expose
        private final float x;
        @SerializedName("y")
        @Expose
        private final float y;

        public Coordinate(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        @NotNull
        @Override
        public String toString() {
            return "Coordinate{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }
}
