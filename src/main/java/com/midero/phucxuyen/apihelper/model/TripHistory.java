/*
 * TripHistory holds one trip's detail as Gson fills it from the reply, plus fields the app sets
 * through the setters, and it travels between screens as a Parcelable. writeToParcel and CREATOR
 * walk all 29 fields in one fixed order, so the two lists must change together. Nullable numbers
 * are boxed and parcelled with writeValue, so a missing value comes back as null instead of
 * becoming 0. Track, a nested Parcelable, holds one route point and is parcelled as a typed list
 * inside TripHistory.
 */
package com.midero.phucxuyen.apihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Reply of history/detail: the driver, the car and the rating of one trip. The fields without a
 * JSON name are copied in by the app from the trip's row of the history list; position is
 * that row.
 */
public final class TripHistory implements Parcelable {
    /**
     * The booking id comes from "booking_id" but also has a setter, so the app can set or replace
     * it after parsing.
     */
    @SerializedName("booking_id")
    @Expose
    @Nullable
    private String bookingId;
    @SerializedName("driver_id")
    @Expose
    @Nullable
    private String driverId;
    @SerializedName("full_name")
    @Expose
    @Nullable
    private String fullName;
    @SerializedName("avatar")
    @Expose
    @Nullable
    private String avatar;
    /**
     * Boxed Float, so a reply without "rate" leaves null, which the parcel code keeps apart from a
     * rating of 0.
     */
    @SerializedName("rate")
    @Expose
    @Nullable
    private Float rate;
    @SerializedName("license_plate")
    @Expose
    @Nullable
    private String licensePlate;
    @SerializedName("brand")
    @Expose
    @Nullable
    private String brand;
    @SerializedName("model")
    @Expose
    @Nullable
    private String model;
    @SerializedName("color")
    @Expose
    @Nullable
    private String color;
    @SerializedName("comment")
    @Expose
    @Nullable
    private String comment;
    @SerializedName("reason_cancel")
    @Expose
    @Nullable
    private String reasonCancel;
    @SerializedName("promotion_code")
    @Expose
    @Nullable
    private String promotionCode;
    /**
     * paymentId is boxed, so an absent "payment_id" stays null.
     */
    @SerializedName("payment_id")
    @Expose
    @Nullable
    private Integer paymentId;
    /**
     * Null when the reply has no "tracks" array; an empty array gives an empty list.
     */
    @SerializedName("tracks")
    @Expose
    @Nullable
    private ArrayList<Track> tracks;
    @Nullable
    private Integer totalPrice;
    @Nullable
    private String serviceIcon;
    @Nullable
    private String serviceName;
    @Nullable
    private String currency;
    @Nullable
    private Float distance;
    @Nullable
    private Integer discount;
    @Nullable
    private String date;
    @Nullable
    private Integer position;
    @Nullable
    private Integer canceledType;
    /**
     * The stops of the trip as Station objects, parcelled with writeTypedList, so each Station
     * must keep its own writeToParcel and CREATOR in step.
     */
    @Nullable
    private ArrayList<Station> arrStations;
    @Nullable
    private String supportCenter;
    @Nullable
    private Float time;
    @Nullable
    private Integer typeCharge;
    @Nullable
    private Integer surcharge;
    @Nullable
    private Integer type;

    /**
     * The no-argument constructor is what CREATOR uses before it assigns every field directly; all
     * fields start as null.
     */
    public TripHistory() {
    }

    @Nullable
    public final String getBookingId() {
        return this.bookingId;
    }

    public final void setBookingId(@Nullable String bookingId) {
        this.bookingId = bookingId;
    }

    @Nullable
    public final String getDriverId() {
        return this.driverId;
    }

    @Nullable
    public final String getFullName() {
        return this.fullName;
    }

    @Nullable
    public final String getAvatar() {
        return this.avatar;
    }

    @Nullable
    public final Float getRate() {
        return this.rate;
    }

    @Nullable
    public final String getLicensePlate() {
        return this.licensePlate;
    }

    @Nullable
    public final String getBrand() {
        return this.brand;
    }

    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Nullable
    public final String getColor() {
        return this.color;
    }

    @Nullable
    public final String getComment() {
        return this.comment;
    }

    @Nullable
    public final String getReasonCancel() {
        return this.reasonCancel;
    }

    @Nullable
    public final String getPromotionCode() {
        return this.promotionCode;
    }

    @Nullable
    public final Integer getPaymentId() {
        return this.paymentId;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show up in this object and
     * in any later parcel.
     */
    @Nullable
    public final ArrayList<Track> getTracks() {
        return this.tracks;
    }

    @Nullable
    public final Integer getTotalPrice() {
        return this.totalPrice;
    }

    public final void setTotalPrice(@Nullable Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Nullable
    public final String getServiceIcon() {
        return this.serviceIcon;
    }

    public final void setServiceIcon(@Nullable String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    @Nullable
    public final String getServiceName() {
        return this.serviceName;
    }

    public final void setServiceName(@Nullable String serviceName) {
        this.serviceName = serviceName;
    }

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    @Nullable
    public final Float getDistance() {
        return this.distance;
    }

    public final void setDistance(@Nullable Float distance) {
        this.distance = distance;
    }

    @Nullable
    public final Integer getDiscount() {
        return this.discount;
    }

    public final void setDiscount(@Nullable Integer discount) {
        this.discount = discount;
    }

    @Nullable
    public final String getDate() {
        return this.date;
    }

    public final void setDate(@Nullable String date) {
        this.date = date;
    }

    @Nullable
    public final Integer getPosition() {
        return this.position;
    }

    public final void setPosition(@Nullable Integer position) {
        this.position = position;
    }

    @Nullable
    public final Integer getCanceledType() {
        return this.canceledType;
    }

    public final void setCanceledType(@Nullable Integer canceledType) {
        this.canceledType = canceledType;
    }

    @Nullable
    public final ArrayList<Station> getArrStations() {
        return this.arrStations;
    }

    public final void setArrStations(@Nullable ArrayList<Station> arrStations) {
        this.arrStations = arrStations;
    }

    @Nullable
    public final String getSupportCenter() {
        return this.supportCenter;
    }

    public final void setSupportCenter(@Nullable String supportCenter) {
        this.supportCenter = supportCenter;
    }

    @Nullable
    public final Float getTime() {
        return this.time;
    }

    public final void setTime(@Nullable Float time) {
        this.time = time;
    }

    @Nullable
    public final Integer getTypeCharge() {
        return this.typeCharge;
    }

    public final void setTypeCharge(@Nullable Integer typeCharge) {
        this.typeCharge = typeCharge;
    }

    @Nullable
    public final Integer getSurcharge() {
        return this.surcharge;
    }

    public final void setSurcharge(@Nullable Integer surcharge) {
        this.surcharge = surcharge;
    }

    @Nullable
    public final Integer getType() {
        return this.type;
    }

    public final void setType(@Nullable Integer type) {
        this.type = type;
    }

    /**
     * Prints every field. The lists print through their elements' toString, and Track has none of
     * its own, so each point shows as a class name and hash.
     */
    @Override
    @NotNull
    public String toString() {
        return "TripHistory(" + "bookingId=" + this.bookingId + ", driverId=" + this.driverId + ", fullName=" + this.fullName + ", avatar=" + this.avatar + ", rate=" + this.rate + ", licensePlate=" + this.licensePlate + ", brand=" + this.brand + ", model=" + this.model + ", color=" + this.color + ", comment=" + this.comment + ", reasonCancel=" + this.reasonCancel + ", promotionCode=" + this.promotionCode + ", paymentId=" + this.paymentId + ", tracks=" + this.tracks + ", totalPrice=" + this.totalPrice + ", serviceIcon=" + this.serviceIcon + ", serviceName=" + this.serviceName + ", currency=" + this.currency + ", distance=" + this.distance + ", discount=" + this.discount + ", date=" + this.date + ", position=" + this.position + ", canceledType=" + this.canceledType + ", arrStations=" + this.arrStations + ", supportCenter=" + this.supportCenter + ", time=" + this.time + ", typeCharge=" + this.typeCharge + ", surcharge=" + this.surcharge + ", type=" + this.type + ')';
    }

    /**
     * describeContents returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString and boxed numbers through writeValue, which writes a type tag
     * first; both accept null. Example: a null rate is written as the null tag, read back by
     * readValue as null, and cast to a null Float.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.bookingId);
        parcel.writeString(this.driverId);
        parcel.writeString(this.fullName);
        parcel.writeString(this.avatar);
        parcel.writeValue(this.rate);
        parcel.writeString(this.licensePlate);
        parcel.writeString(this.brand);
        parcel.writeString(this.model);
        parcel.writeString(this.color);
        parcel.writeString(this.comment);
        parcel.writeString(this.reasonCancel);
        parcel.writeString(this.promotionCode);
        parcel.writeValue(this.paymentId);
        // writeTypedList writes the size, or -1 for a null list, then each Track without its class
        // name, so the reader has to name Track.CREATOR.
        parcel.writeTypedList(this.tracks);
        parcel.writeValue(this.totalPrice);
        parcel.writeString(this.serviceIcon);
        parcel.writeString(this.serviceName);
        parcel.writeString(this.currency);
        parcel.writeValue(this.distance);
        parcel.writeValue(this.discount);
        parcel.writeString(this.date);
        // position is written even when null, so the unparcelled copy can tell an unknown row from
        // row 0.
        parcel.writeValue(this.position);
        parcel.writeValue(this.canceledType);
        // The stops use the same scheme, with Station's own writeToParcel writing each element.
        parcel.writeTypedList(this.arrStations);
        parcel.writeString(this.supportCenter);
        parcel.writeValue(this.time);
        parcel.writeValue(this.typeCharge);
        parcel.writeValue(this.surcharge);
        parcel.writeValue(this.type);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reading one out of place
     * shifts every later field and can fail the casts, for example when an Integer is read where a
     * Float was written.
     */
    public static final Parcelable.Creator<TripHistory> CREATOR = new Parcelable.Creator<TripHistory>() {
        @Override
        public TripHistory createFromParcel(@NotNull Parcel in) {
            // Fields are assigned directly because most have no setter; this works because the
            // creator is inside the class.
            TripHistory item = new TripHistory();
            item.bookingId = in.readString();
            item.driverId = in.readString();
            item.fullName = in.readString();
            item.avatar = in.readString();
            // readValue gives back the boxed Float written by writeValue, or null.
            item.rate = (Float) in.readValue(Float.class.getClassLoader());
            item.licensePlate = in.readString();
            item.brand = in.readString();
            item.model = in.readString();
            item.color = in.readString();
            item.comment = in.readString();
            item.reasonCancel = in.readString();
            item.promotionCode = in.readString();
            item.paymentId = (Integer) in.readValue(Integer.class.getClassLoader());
            // Returns null when -1 was written for a null list; otherwise returns a new ArrayList
            // built with Track.CREATOR.
            item.tracks = in.createTypedArrayList(Track.CREATOR);
            item.totalPrice = (Integer) in.readValue(Integer.class.getClassLoader());
            item.serviceIcon = in.readString();
            item.serviceName = in.readString();
            item.currency = in.readString();
            item.distance = (Float) in.readValue(Float.class.getClassLoader());
            item.discount = (Integer) in.readValue(Integer.class.getClassLoader());
            item.date = in.readString();
            item.position = (Integer) in.readValue(Integer.class.getClassLoader());
            item.canceledType = (Integer) in.readValue(Integer.class.getClassLoader());
            // Station.CREATOR rebuilds each stop, including its name field.
            item.arrStations = in.createTypedArrayList(Station.CREATOR);
            item.supportCenter = in.readString();
            item.time = (Float) in.readValue(Float.class.getClassLoader());
            item.typeCharge = (Integer) in.readValue(Integer.class.getClassLoader());
            item.surcharge = (Integer) in.readValue(Integer.class.getClassLoader());
            item.type = (Integer) in.readValue(Integer.class.getClassLoader());
            return item;
        }

        @Override
        public TripHistory[] newArray(int size) {
            // newArray lets the system build TripHistory arrays, for example when a parcel holds
            // several of them.
            return new TripHistory[size];
        }
    };

    /**
     * A point of the route the driver drove: x the latitude, y the longitude.
     */
    public static final class Track implements Parcelable {
        /**
         * Primitive doubles: a point whose JSON lacks x or y keeps 0.0 for it.
         */
        @SerializedName("x")
        @Expose
        private double x;
        @SerializedName("y")
        @Expose
        private double y;

        /**
         * Used by Gson and by CREATOR, which then sets x and y directly.
         */
        public Track() {
        }

        public final double getX() {
            return this.x;
        }

        public final double getY() {
            return this.y;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * x is written before y, and CREATOR reads them in that order; swapping one side would
         * swap latitude and longitude.
         */
        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            parcel.writeDouble(this.x);
            parcel.writeDouble(this.y);
        }

        /**
         * Rebuilds a point from two doubles; Track has no setters, so only Gson and this creator
         * can fill it.
         */
        public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
            @Override
            public Track createFromParcel(@NotNull Parcel in) {
                Track item = new Track();
                item.x = in.readDouble();
                item.y = in.readDouble();
                return item;
            }

            @Override
            public Track[] newArray(int size) {
                return new Track[size];
            }
        };
    }
}
