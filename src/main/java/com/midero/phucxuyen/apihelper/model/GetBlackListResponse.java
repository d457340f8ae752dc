/*
 * Maps the black-list reply's data array onto a list of DriverItem rows, each holding the blocked
 * driver's id, name and note as nullable strings. A missing data key leaves the list null rather
 * than empty.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Reply of black-list: the drivers the customer blocked.
 */
public final class GetBlackListResponse {
    @SerializedName("data")
    @Expose
    @Nullable
    private ArrayList<DriverItem> data;

    @Nullable
    public final ArrayList<DriverItem> getData() {
        return this.data;
    }

    /**
     * A blocked driver and the note given when blocking.
     */
    public static final class DriverItem {
        /**
         * The Java names differ from the JSON keys: id reads driver_id and reason reads note.
         * Renaming a field keeps the mapping, but editing the annotation changes it.
         */
        @SerializedName("driver_id")
        @Expose
        @Nullable
        private String id;
        @SerializedName("driver_name")
        @Expose
        @Nullable
        private String driverName;
        @SerializedName("note")
        @Expose
        @Nullable
        private String reason;

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final String getDriverName() {
            return this.driverName;
        }

        @Nullable
        public final String getReason() {
            return this.reason;
        }
    }
}
