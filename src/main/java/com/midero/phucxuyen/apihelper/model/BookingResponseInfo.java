/*
 * Models the reply to a booking call as parsed from JSON by Gson, whose SerializedName keys map
 * success, error_code, message and data onto fields. The nested data type carries the assigned
 * driver and vehicle details. Both classes implement Parcelable by hand: writeToParcel writes only
 * the int 1, and each CREATOR reads that int back and returns a newly constructed default instance
 * when it is nonzero. An object rebuilt from a parcel therefore holds only the constructor
 * defaults.
 */
package com.midero.phucxuyen.apihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

@Parcelize
public final class BookingResponseInfo implements Serializable, Parcelable {
    @SerializedName("success")
    private int success;
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("data")
    @Nullable
    private BookingResponseData data;
    @SerializedName("message")
    @NotNull
    private final String message;

    public BookingResponseInfo() {
        // Gives message an empty-string start so that getMessage, marked NotNull, has a value when
        // the object comes from this constructor; success and errorCode start at 0 and data at
        // null.
        message = "";
    }

    @Nullable
    public final BookingResponseData getData() {
        return data;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    @NotNull
    public final String getMessage() {
        return message;
    }

    public final int getSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel carries no file descriptors.
        return 0;
    }

    @NotNull
    @Override
    public String toString() {
        return "BookingResponseInfo(success=" + success + ", message='" + message + "', error_code=" + errorCode
                + ", data=" + data + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Writes just the marker that BookingResponseInfoCreator reads back; no field is written
        // and flags is not used.
        parcel.writeInt(1);
    }

    @Parcelize
    public static final class BookingResponseData implements Parcelable {
        @SerializedName("type")
        private int type;
        @SerializedName("booking_id")
        @Nullable
        private String bookingId;
        @SerializedName("driver_id")
        @NotNull
        private final String driverId;
        @SerializedName("full_name")
        @NotNull
        private final String fullName;
        @SerializedName("phone_number")
        @NotNull
        private final String phoneNumber;
        @SerializedName("license_plate")
        @NotNull
        private final String licensePlate;
        @SerializedName("rating")
        private float rating;
        @SerializedName("avatar")
        @NotNull
        private final String avatar;
        @SerializedName("color")
        @NotNull
        private final String color;
        @SerializedName("model")
        @NotNull
        private final String model;
        @SerializedName("brand")
        @Nullable
        private String brand;

        public BookingResponseData() {
            // Seeds each final NotNull string with an empty string; bookingId and brand stay null,
            // and type and rating stay 0.
            driverId = "";
            fullName = "";
            phoneNumber = "";
            licensePlate = "";
            avatar = "";
            color = "";
            model = "";
        }

        public @NotNull
        String getAvatar() {
            return avatar;
        }

        public @Nullable
        String getBookingId() {
            return bookingId;
        }

        public @Nullable
        String getBrand() {
            return brand;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public @NotNull
        String getColor() {
            return color;
        }

        public @NotNull
        String getDriverId() {
            return driverId;
        }

        public @NotNull
        String getFullName() {
            return fullName;
        }

        public @NotNull
        String getLicensePlate() {
            return licensePlate;
        }

        public @NotNull
        String getModel() {
            return model;
        }

        public @NotNull
        String getPhoneNumber() {
            return phoneNumber;
        }

        public float getRating() {
            return rating;
        }

        public int getType() {
            return type;
        }

        @NotNull
        @Override
        public String toString() {
            return "Data{" +
                    "type=" + type +
                    ", booking_id=" + bookingId +
                    ", driver_id='" + driverId + "'" +
                    ", full_name='" + fullName + "'" +
                    ", phone_number='" + phoneNumber + "'" +
                    ", license_plate='" + licensePlate + "'" +
                    ", rating=" + rating +
                    ", avatar='" + avatar + "'" +
                    ", color='" + color + "'" +
                    ", model='" + model + "'" +
                    ", brand='" + brand + "'" +
                    '}';
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            parcel.writeInt(1);
        }

        public static final class BookingResponseDataCreator implements Creator {
            @NotNull
            @Override
            public final Object createFromParcel(@NotNull Parcel in) {
                // A nonzero marker, which writeToParcel always writes as 1, yields a fresh default
                // BookingResponseData; a zero marker yields null.
                if (in.readInt() != 0) {
                    return new BookingResponseData();
                } else {
                    return null;
                }
            }

            @NotNull
            @Override
            public final Object[] newArray(int size) {
                // Allocates a typed array of the requested size with every slot null, for Parcel
                // to fill when reading arrays.
                return new BookingResponseData[size];
            }
        }

        /**
         * Android finds this public static field by the name CREATOR when rebuilding instances
         * from a parcel, so the name must not change.
         */
        public static final Creator CREATOR = new BookingResponseDataCreator();
    }

    public static final class BookingResponseInfoCreator implements Creator {
        @NotNull
        @Override
        public final Object createFromParcel(@NotNull Parcel in) {
            if (in.readInt() != 0) {
                return new BookingResponseInfo();
            } else {
                return null;
            }
        }

        @NotNull
        @Override
        public final Object[] newArray(int size) {
            return new BookingResponseInfo[size];
        }
    }

    /**
     * Plays the same role as the nested CREATOR, for the outer response class.
     */
    public static final Creator CREATOR = new BookingResponseInfoCreator();
}
