/*
 * Holds a JSON reply that Gson fills by field name: a success flag, message and error code at the
 * top, and a Data object with an orientation and a list of tracking points, each a coordinate
 * string paired with a sequence number. Callers read it only through getters, since no setters
 * exist, and must check getData and getTracking for null before walking the list. The toString
 * methods nest, so printing the top object also prints the Data and every Tracking entry inside
 * it.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JourneyCoordinate {

    /**
     * Kept as a primitive int, so a reply without this key reads as 0; errorCode behaves the same
     * way.
     */
    @SerializedName("success")
    private int success;

    @SerializedName("message")
    @Nullable
    private String message;

    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("data")
    @Nullable
    private Data data;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final int getSuccess() {
        return this.success;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @Nullable
    public final Data getData() {
        return this.data;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JourneyCoordinate{success=");
        sb.append(this.success);
        sb.append(", message='");
        sb.append(this.message);
        sb.append('\'');
        sb.append(", error_code=");
        sb.append(this.errorCode);
        sb.append(", data=");
        // Copied to a local before the null check, and a missing data object prints as the text
        // null.
        Data data2 = this.data;
        sb.append(data2 != null ? data2.toString() : null);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Orientation is a primitive float and reads 0.0 when the key is absent, while tracking stays
     * null in that case.
     */
    public static final class Data {
        @SerializedName("orientation")
        private float orientation;

        @SerializedName("tracking")
        @Nullable
        private List<Tracking> tracking;

        public final float getOrientation() {
            return this.orientation;
        }

        @Nullable
        public final List<Tracking> getTracking() {
            return this.tracking;
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Data{tracking=");
            sb.append(this.tracking);
            sb.append(", orientation=");
            sb.append(this.orientation);
            sb.append('}');
            return sb.toString();
        }
    }

    public static final class Tracking {

        @SerializedName("coordinate")
        @Nullable
        private String coordinate;

        @SerializedName("sequence_number")
        private int sequenceNumber;

        @Nullable
        public final String getCoordinate() {
            return this.coordinate;
        }

        public final int getSequenceNumber() {
            return this.sequenceNumber;
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Tracking{sequence_number=");
            sb.append(this.sequenceNumber);
            sb.append(", coordinate='");
            sb.append(this.coordinate);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
