/*
 * Station is a mutable holder for one trip stop that can be put into an Intent or Bundle as a
 * Parcelable. The constructor fills four fields, and name is only set afterwards, by setName or
 * while unparcelling. writeToParcel and CREATOR must walk the fields in the same order: address,
 * latLng, placeId, geocode, name.
 */
package com.midero.phucxuyen.apihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A stop of a trip: pickup, destination or a stop between. A latitude of 0.0 marks a stop not
 * chosen yet. geocode is the address text sent to the server for it (see Point).
 */
public final class Station implements Parcelable {
    @Nullable
    private String address;
    @Nullable
    private LatLng latLng;
    @Nullable
    private String placeId;
    @Nullable
    private String geocode;
    @Nullable
    private String name;

    /**
     * name is not a parameter, so a new Station has a null name until setName is called.
     */
    public Station(@Nullable String address, @Nullable LatLng latLng, @Nullable String placeId, @Nullable String geocode) {
        this.address = address;
        this.latLng = latLng;
        this.placeId = placeId;
        this.geocode = geocode;
    }

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Nullable
    public final LatLng getLatLng() {
        return this.latLng;
    }

    public final void setLatLng(@Nullable LatLng latLng) {
        this.latLng = latLng;
    }

    @Nullable
    public final String getPlaceId() {
        return this.placeId;
    }

    public final void setPlaceId(@Nullable String placeId) {
        this.placeId = placeId;
    }

    @Nullable
    public final String getGeocode() {
        return this.geocode;
    }

    public final void setGeocode(@Nullable String geocode) {
        this.geocode = geocode;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Override
    @NotNull
    public String toString() {
        return "Station(address=" + this.address + ", latLng=" + this.latLng + ", placeId=" + this.placeId + ", geocode=" + this.geocode + ", name=" + this.name + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // This order is the parcel layout that CREATOR reads back, so a field added here must be
        // read at the same position there. Null strings and a null latLng are written as such and
        // come back as null.
        parcel.writeString(this.address);
        parcel.writeParcelable(this.latLng, flags);
        parcel.writeString(this.placeId);
        parcel.writeString(this.geocode);
        parcel.writeString(this.name);
    }

    public static final Parcelable.Creator<Station> CREATOR = new Parcelable.Creator<Station>() {
        @Override
        public Station createFromParcel(@NotNull Parcel in) {
            // Java evaluates the arguments left to right, so the four reads happen in the order
            // they were written. name, written last, is read after the constructor. LatLng's class
            // loader lets readParcelable find the LatLng class.
            Station station = new Station(in.readString(), (LatLng) in.readParcelable(LatLng.class.getClassLoader()), in.readString(), in.readString());
            station.name = in.readString();
            return station;
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };
}
