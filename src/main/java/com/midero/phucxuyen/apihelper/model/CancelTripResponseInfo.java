/*
 * Gson maps a cancel-trip socket reply onto a status int and an optional Data object that holds a
 * code. Both ints are primitives, so each reads 0 when its key is missing, and 0 then looks the
 * same as an absent key.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Socket reply to cancel-trip: status 1 when the trip was cancelled.
 */
public final class CancelTripResponseInfo {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("data")
    @Expose
    @Nullable
    private Data data;

    public final int getStatus() {
        return this.status;
    }

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        @SerializedName("code")
        @Expose
        private int code;

        public final int getCode() {
            return this.code;
        }
    }
}
