/*
 * Holds the get-service reply as nested Gson-mapped objects: top-level lists of switchboards,
 * trips and prices, with each TripItem carrying its own list of Services. Services mixes server
 * fields with fields the app sets later through setters. Services and Switchboard are Parcelable,
 * so they can pass between Android components with all of that state; TripItem, ServicePrice and
 * the outer reply are not Parcelable. Every boxed field and every list is nullable and stays null
 * when its key is missing.
 */
package com.midero.phucxuyen.apihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Reply of get-service: the region, its switchboards, the trips with their services and the
 * price tables the services refer to.
 */
public final class GetServiceResponse {
    /**
     * Boxed Integer, so a reply without region_id gives null rather than 0.
     */
    @SerializedName("region_id")
    @Expose
    @Nullable
    private Integer regionId;
    @SerializedName("switchboards")
    @Expose
    @Nullable
    private ArrayList<Switchboard> switchboards;
    /**
     * The outer reply has no services list of its own; services are reached through each trip's
     * getServices.
     */
    @SerializedName("trips")
    @Expose
    @Nullable
    private ArrayList<TripItem> trips;
    /**
     * Nothing in this class links a ServicePrice to a Services. Services.priceId is a separate
     * nullable field that the app sets.
     */
    @SerializedName("prices")
    @Expose
    @Nullable
    private ArrayList<ServicePrice> prices;

    @Nullable
    public final Integer getRegionId() {
        return this.regionId;
    }

    @Nullable
    public final ArrayList<Switchboard> getSwitchboards() {
        return this.switchboards;
    }

    @Nullable
    public final ArrayList<TripItem> getTrips() {
        return this.trips;
    }

    @Nullable
    public final ArrayList<ServicePrice> getPrices() {
        return this.prices;
    }

    /**
     * A service that can be booked; status 1 when it can be chosen now. The fields without a JSON
     * name are filled in by the app: distance (km) and rawDistance (metres, as text) of the chosen
     * route, the estimated price and driver arrival time, the selection and highlight state, the
     * route's waypoints, and the price id, rate and station codes of the booking.
     */
    public static final class Services implements Parcelable {
        @SerializedName("id")
        @Expose
        @Nullable
        private Integer serviceId;
        @SerializedName("name")
        @Expose
        @Nullable
        private String name;
        @SerializedName("description")
        @Expose
        @Nullable
        private String description;
        @SerializedName("image")
        @Expose
        @Nullable
        private String image;
        @SerializedName("img_marker")
        @Expose
        @Nullable
        private String imgMarker;
        @SerializedName("telephone")
        @Expose
        @Nullable
        private String phoneNumber;
        @SerializedName("type")
        @Expose
        @Nullable
        private Integer type;
        /**
         * Boxed, so it is null when status is missing. Comparing it with 1 needs a null-safe
         * check, such as Integer.valueOf(1).equals(status).
         */
        @SerializedName("status")
        @Expose
        @Nullable
        private Integer status;
        /**
         * A primitive float, so a missing weight reads 0.0f. It is parcelled with writeFloat
         * rather than writeValue, since it can never be null.
         */
        @SerializedName("weight")
        @Expose
        private float weight;
        /**
         * From here on the fields carry no Expose annotation, so a Gson built to require Expose
         * skips them. writeToParcel and createFromParcel still carry all of them.
         */
        @Nullable
        private Float distance;
        /**
         * Held as a String, not a number, so any arithmetic on it needs the caller to parse it
         * first.
         */
        @Nullable
        private String rawDistance;
        @Nullable
        private String price;
        @Nullable
        private String time;
        /**
         * These plain booleans start as false on a new or parsed object, and each is parcelled as
         * one byte.
         */
        private boolean isSelected;
        private boolean isHighlight;
        @Nullable
        private ArrayList<LatLng> waypoints;
        @Nullable
        private Integer priceId;
        @Nullable
        private Float rate;
        @Nullable
        private ArrayList<String> stationCodes;

        /**
         * The no-arg constructor that CREATOR uses before it assigns every field directly.
         */
        public Services() {
        }

        @Nullable
        public final Integer getServiceId() {
            return this.serviceId;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final String getDescription() {
            return this.description;
        }

        @Nullable
        public final String getImage() {
            return this.image;
        }

        @Nullable
        public final String getImgMarker() {
            return this.imgMarker;
        }

        @Nullable
        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        @Nullable
        public final Integer getType() {
            return this.type;
        }

        @Nullable
        public final Integer getStatus() {
            return this.status;
        }

        public final float getWeight() {
            return this.weight;
        }

        @Nullable
        public final Float getDistance() {
            return this.distance;
        }

        /**
         * The setters only assign. Nothing recomputes price or time when distance changes, so a
         * caller that changes distance has to update those fields itself.
         */
        public final void setDistance(@Nullable Float distance) {
            this.distance = distance;
        }

        @Nullable
        public final String getRawDistance() {
            return this.rawDistance;
        }

        public final void setRawDistance(@Nullable String rawDistance) {
            this.rawDistance = rawDistance;
        }

        @Nullable
        public final String getPrice() {
            return this.price;
        }

        public final void setPrice(@Nullable String price) {
            this.price = price;
        }

        @Nullable
        public final String getTime() {
            return this.time;
        }

        public final void setTime(@Nullable String time) {
            this.time = time;
        }

        public final boolean isSelected() {
            return this.isSelected;
        }

        /**
         * isSelected and isHighlight are independent flags. Setting one clears neither the other
         * flag nor any flag on another service.
         */
        public final void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public final boolean isHighlight() {
            return this.isHighlight;
        }

        public final void setHighlight(boolean isHighlight) {
            this.isHighlight = isHighlight;
        }

        @Nullable
        public final ArrayList<LatLng> getWaypoints() {
            return this.waypoints;
        }

        /**
         * Stores the given list reference as is, so later changes to that list also show through
         * getWaypoints.
         */
        public final void setWaypoints(@Nullable ArrayList<LatLng> waypoints) {
            this.waypoints = waypoints;
        }

        @Nullable
        public final Integer getPriceId() {
            return this.priceId;
        }

        public final void setPriceId(@Nullable Integer priceId) {
            this.priceId = priceId;
        }

        @Nullable
        public final Float getRate() {
            return this.rate;
        }

        public final void setRate(@Nullable Float rate) {
            this.rate = rate;
        }

        @Nullable
        public final ArrayList<String> getStationCodes() {
            return this.stationCodes;
        }

        public final void setStationCodes(@Nullable ArrayList<String> stationCodes) {
            this.stationCodes = stationCodes;
        }

        @Override
        @NotNull
        public String toString() {
            // Lists every field, both server and app-set, so logging a Services shows its full
            // current state.
            return "Services(" + "serviceId=" + this.serviceId + ", name=" + this.name + ", description=" + this.description + ", image=" + this.image + ", imgMarker=" + this.imgMarker + ", phoneNumber=" + this.phoneNumber + ", type=" + this.type + ", status=" + this.status + ", weight=" + this.weight + ", distance=" + this.distance + ", rawDistance=" + this.rawDistance + ", price=" + this.price + ", time=" + this.time + ", isSelected=" + this.isSelected + ", isHighlight=" + this.isHighlight + ", waypoints=" + this.waypoints + ", priceId=" + this.priceId + ", rate=" + this.rate + ", stationCodes=" + this.stationCodes + ')';
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            // The order of these writes is the parcel format. createFromParcel reads the same
            // nineteen values in the same order, so adding, removing or reordering a field means
            // changing both methods.
            parcel.writeValue(this.serviceId);
            parcel.writeString(this.name);
            parcel.writeString(this.description);
            parcel.writeString(this.image);
            parcel.writeString(this.imgMarker);
            parcel.writeString(this.phoneNumber);
            // writeValue writes a type tag before the value, so the nullable Integer and Float
            // fields come back as null. readValue returns Object, which is why createFromParcel
            // casts each result.
            parcel.writeValue(this.type);
            parcel.writeValue(this.status);
            parcel.writeFloat(this.weight);
            parcel.writeValue(this.distance);
            parcel.writeString(this.rawDistance);
            parcel.writeString(this.price);
            parcel.writeString(this.time);
            // Each boolean is written as a single byte, 1 or 0, and createFromParcel treats any
            // nonzero byte as true.
            parcel.writeByte((byte) (this.isSelected ? 1 : 0));
            parcel.writeByte((byte) (this.isHighlight ? 1 : 0));
            // writeTypedList accepts a null list. createTypedArrayList with LatLng.CREATOR then
            // returns either null or a new list of new LatLng objects.
            parcel.writeTypedList(this.waypoints);
            parcel.writeValue(this.priceId);
            parcel.writeValue(this.rate);
            // A null stationCodes list is written so that createStringArrayList returns null
            // again.
            parcel.writeStringList(this.stationCodes);
        }

        /**
         * Android looks up this public static CREATOR by name when it unparcels a Services, for
         * example from an Intent extra or a Bundle.
         */
        public static final Parcelable.Creator<Services> CREATOR = new Parcelable.Creator<Services>() {
            @Override
            public Services createFromParcel(@NotNull Parcel in) {
                Services item = new Services();
                // readValue needs a class loader, and Integer's loader is enough for boxed types.
                // The cast fails if this read order drifts from writeToParcel.
                item.serviceId = (Integer) in.readValue(Integer.class.getClassLoader());
                item.name = in.readString();
                item.description = in.readString();
                item.image = in.readString();
                item.imgMarker = in.readString();
                item.phoneNumber = in.readString();
                item.type = (Integer) in.readValue(Integer.class.getClassLoader());
                item.status = (Integer) in.readValue(Integer.class.getClassLoader());
                item.weight = in.readFloat();
                item.distance = (Float) in.readValue(Float.class.getClassLoader());
                item.rawDistance = in.readString();
                item.price = in.readString();
                item.time = in.readString();
                item.isSelected = in.readByte() != 0;
                item.isHighlight = in.readByte() != 0;
                // Builds a new ArrayList on every read, so the result is never the list that was
                // written.
                item.waypoints = in.createTypedArrayList(LatLng.CREATOR);
                item.priceId = (Integer) in.readValue(Integer.class.getClassLoader());
                item.rate = (Float) in.readValue(Float.class.getClassLoader());
                item.stationCodes = in.createStringArrayList();
                return item;
            }

            @Override
            public Services[] newArray(int size) {
                // Used by Parcel when it reads arrays of Services; every slot starts as null.
                return new Services[size];
            }
        };
    }

    /**
     * A switchboard the customer can call.
     */
    public static final class Switchboard implements Parcelable {
        /**
         * Both fields are nullable strings parcelled with writeString, which keeps a null as null.
         */
        @SerializedName("name")
        @Expose
        @Nullable
        private String name;
        @SerializedName("phone_number")
        @Expose
        @Nullable
        private String phoneNumber;

        public Switchboard() {
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            // Written as name and then phoneNumber, the same order in which createFromParcel reads
            // them back.
            parcel.writeString(this.name);
            parcel.writeString(this.phoneNumber);
        }

        public static final Parcelable.Creator<Switchboard> CREATOR = new Parcelable.Creator<Switchboard>() {
            @Override
            public Switchboard createFromParcel(@NotNull Parcel in) {
                Switchboard item = new Switchboard();
                item.name = in.readString();
                item.phoneNumber = in.readString();
                return item;
            }

            @Override
            public Switchboard[] newArray(int size) {
                return new Switchboard[size];
            }
        };
    }

    /**
     * A price table. basePrice covers the first minDistance km and pricePerKm each km after it;
     * each priceOver entry is "km price", the price per km beyond that distance. surcharge is
     * charged per unit of weight.
     */
    public static final class ServicePrice {
        /**
         * Unlike Services and Switchboard, this class is not Parcelable, so it cannot be put into
         * a Bundle as it is.
         */
        @SerializedName("id")
        @Expose
        @Nullable
        private Integer id;
        @SerializedName("base_price")
        @Expose
        @Nullable
        private Integer basePrice;
        /**
         * This field is a Float, while basePrice, pricePerKm and surcharge are Integers.
         * Arithmetic that mixes them unboxes each one, so each needs its own null check.
         */
        @SerializedName("min_distance")
        @Expose
        @Nullable
        private Float minDistance;
        @SerializedName("price_per_km")
        @Expose
        @Nullable
        private Integer pricePerKm;
        /**
         * The raw strings as sent. Each has to be split on its space and parsed before use, and
         * nothing here checks their format.
         */
        @SerializedName("price_over")
        @Expose
        @Nullable
        private ArrayList<String> priceOver;
        @SerializedName("surcharge")
        @Expose
        @Nullable
        private Integer surcharge;

        @Nullable
        public final Integer getId() {
            return this.id;
        }

        @Nullable
        public final Integer getBasePrice() {
            return this.basePrice;
        }

        @Nullable
        public final Float getMinDistance() {
            return this.minDistance;
        }

        @Nullable
        public final Integer getPricePerKm() {
            return this.pricePerKm;
        }

        @Nullable
        public final ArrayList<String> getPriceOver() {
            return this.priceOver;
        }

        @Nullable
        public final Integer getSurcharge() {
            return this.surcharge;
        }
    }

    /**
     * A trip offered in the region, with the services that run it.
     */
    public static final class TripItem {
        @SerializedName("name")
        @Expose
        @Nullable
        private String name;
        @SerializedName("address")
        @Expose
        @Nullable
        private String address;
        /**
         * Gson builds a separate Services object for each occurrence in the JSON. Setting distance
         * or selection on a service under one trip therefore does not change a service with the
         * same id under another trip.
         */
        @SerializedName("services")
        @Expose
        @Nullable
        private ArrayList<Services> services;

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final String getAddress() {
            return this.address;
        }

        @Nullable
        public final ArrayList<Services> getServices() {
            return this.services;
        }
    }
}
