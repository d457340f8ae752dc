/*
 * Holds the reply to a stop-journey request: a success int, a message, an error code and an
 * optional BookingFare under "data". Optional arguments use a bit mask. Bit 1 stands for success,
 * 2 for message, 4 for error code and 8 for fare. In the mask constructor a set bit replaces the
 * argument with its default (0 or null). In copy$default a set bit keeps the current instance's
 * value. Both paths end in the four-argument constructor.
 */
package com.midero.phucxuyen.apihelper.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StopJourneyResponse {
    @SerializedName("error_code")
    private int error_code;
    @SerializedName("data")
    @Nullable
    private BookingFare data;
    @SerializedName("message")
    @Nullable
    private String message;
    @SerializedName("success")
    private int success;

    /**
     * Mask 15 sets all four bits (1+2+4+8), so every argument is replaced by its default: success
     * 0, message null, error_code 0, data null.
     */
    public StopJourneyResponse() {
        this(0, (String) null, 0, (BookingFare) null, 15, (DefaultConstructorMarker) null);
    }

    @NonNull
    public static StopJourneyResponse copy$default(StopJourneyResponse stopJourneyResponse, int success, String message, int errorCode, BookingFare bookingFare, int mask, Object obj) {
        if ((mask & 1) != 0) {
            success = stopJourneyResponse.success;
        }
        if ((mask & 2) != 0) {
            message = stopJourneyResponse.message;
        }
        if ((mask & 4) != 0) {
            errorCode = stopJourneyResponse.error_code;
        }
        if ((mask & 8) != 0) {
            bookingFare = stopJourneyResponse.data;
        }
        return stopJourneyResponse.copy(success, message, errorCode, bookingFare);
    }

    public final int getSuccess() {
        return this.success;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final int getError_code() {
        return this.error_code;
    }

    @Nullable
    public final BookingFare getData() {
        return this.data;
    }

    public final void setSuccess(int i) {
        this.success = i;
    }

    public final void setMessage(@Nullable String str) {
        this.message = str;
    }

    public final void setError_code(int i) {
        this.error_code = i;
    }

    public final void setData(@Nullable BookingFare bookingFare) {
        this.data = bookingFare;
    }

    /**
     * component1 to component4 return fields in constructor order: success, message, error_code,
     * data.
     */
    public final int component1() {
        return this.success;
    }

    @Nullable
    public final String component2() {
        return this.message;
    }

    public final int component3() {
        return this.error_code;
    }

    @Nullable
    public final BookingFare component4() {
        return this.data;
    }

    @NonNull
    public final StopJourneyResponse copy(int success, @Nullable String message, int errorCode, @Nullable BookingFare bookingFare) {
        return new StopJourneyResponse(success, message, errorCode, bookingFare);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof StopJourneyResponse) {
                StopJourneyResponse stopJourneyResponse = (StopJourneyResponse) obj;
                if (this.success == stopJourneyResponse.success && Intrinsics.areEqual((Object) this.message, (Object) stopJourneyResponse.message) && this.error_code == stopJourneyResponse.error_code && Intrinsics.areEqual((Object) this.data, (Object) stopJourneyResponse.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.success) * 31;
        String str = this.message;
        int dataHash = 0;
        int messageHash;
        if (str == null) {
            messageHash = 0;
        } else {
            messageHash = str.hashCode();
        }
        int partial = (Integer.hashCode(this.error_code) + ((hashCode + messageHash) * 31)) * 31;
        BookingFare bookingFare = this.data;
        if (bookingFare != null) {
            dataHash = bookingFare.hashCode();
        }
        return partial + dataHash;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder("StopJourneyResponse(success=");
        builder.append(this.success);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", error_code=");
        builder.append(this.error_code);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }

    public StopJourneyResponse(int success, @Nullable String message, int errorCode, @Nullable BookingFare bookingFare) {
        this.success = success;
        this.message = message;
        this.error_code = errorCode;
        this.data = bookingFare;
    }

    /**
     * Each set mask bit replaces its argument with the default before delegating. For example,
     * mask 2 with message "x" passes null for message and keeps the other three arguments.
     */
    public StopJourneyResponse(int success, String message, int errorCode, BookingFare bookingFare, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : success, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? 0 : errorCode, (mask & 8) != 0 ? null : bookingFare);
    }
}
