/*
 * Holds a JSON reply made of three lists (histories, reports and services), which Gson fills from
 * the keys named in @SerializedName, leaving any list null when its key is missing. Each Histories
 * row carries booking, timing, price and route data, the route being a list of Waypoints, plus two
 * flags that have no JSON key and change only through their setters. Reports and Services also
 * implement Parcelable. Each writes a presence marker and then its fields in a fixed order, and
 * its Creator must read them back in exactly that order.
 */
package com.midero.phucxuyen.apihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllTripsHistoryResponse {

    /**
     * Null when the reply has no "histories" key, because Gson assigns only keys it finds. Callers
     * must null-check this and the other two lists before iterating.
     */
    @SerializedName("histories")
    @Expose
    private @Nullable ArrayList<Histories> histories;

    @SerializedName("reports")
    @Expose
    private @Nullable ArrayList<Reports> reports;

    @SerializedName("services")
    @Expose
    private @Nullable ArrayList<Services> services;

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this response.
     */
    public final @Nullable ArrayList<Histories> getHistories() {
        return this.histories;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up here too.
     */
    public final void setHistories(@Nullable ArrayList<Histories> histories) {
        this.histories = histories;
    }

    public final @Nullable ArrayList<Reports> getReports() {
        return this.reports;
    }

    public final void setReports(@Nullable ArrayList<Reports> reports) {
        this.reports = reports;
    }

    public final @Nullable ArrayList<Services> getServices() {
        return this.services;
    }

    public final void setServices(@Nullable ArrayList<Services> services) {
        this.services = services;
    }

    @Override
    @NotNull
    public String toString() {
        // Embeds each list's own toString, so a null list prints as null and a long history list
        // yields a long string.
        return "AllTripsHistoryResponse(histories=" + this.histories + ", reports=" + this.reports + ", services=" + this.services + ')';
    }

    /**
     * One trip row. The primitive fields (paymentId, cancel, serviceId, distance) read 0 when
     * their key is missing. The boxed ones such as totalPrice, time or type stay null, so only the
     * boxed fields let a caller tell an absent value from zero.
     */
    public static final class Histories {
        @SerializedName("booking_id")
        @Expose
        private @Nullable String bookingId;

        @SerializedName("payment_id")
        @Expose
        private int paymentId;

        @SerializedName("cancel")
        @Expose
        private int cancel;

        @SerializedName("service_id")
        @Expose
        private int serviceId;

        @SerializedName("book_time")
        @Expose
        private @Nullable String bookTime;

        @SerializedName("start_time")
        @Expose
        private @Nullable String startTime;

        @SerializedName("finish_time ")
        @Expose
        private @Nullable String finishTime;

        @SerializedName("distance")
        @Expose
        private float distance;

        /**
         * Boxed, so a missing price stays null instead of looking like 0. Surcharge and discount
         * are kept the same way.
         */
        @SerializedName("total_price")
        @Expose
        private @Nullable Integer totalPrice;

        @SerializedName("surcharge")
        @Expose
        private @Nullable Integer surcharge;

        @SerializedName("discount")
        @Expose
        private @Nullable Integer discount;

        @SerializedName("currency")
        @Expose
        private @Nullable String currency;

        @SerializedName("time")
        @Expose
        private @Nullable Float time;

        /**
         * Route points in the order the reply lists them. The list is null, not empty, when the
         * key is missing.
         */
        @SerializedName("waypoints")
        @Expose
        private @Nullable ArrayList<Waypoints> waypoints;

        @SerializedName("type_charged")
        @Expose
        private @Nullable Integer typeCharged;

        @SerializedName("type")
        @Expose
        private @Nullable Integer type;

        private boolean isSavedSQLite;
        private boolean isLoadMore;

        public final @Nullable String getBookTime() {
            return this.bookTime;
        }

        public final void setDistance(float distance) {
            this.distance = distance;
        }

        public final void setCancel(int cancel) {
            this.cancel = cancel;
        }

        public final void setTime(@Nullable Float time) {
            this.time = time;
        }

        public final void setDiscount(@Nullable Integer discount) {
            this.discount = discount;
        }

        public final void setBookTime(@Nullable String bookTime) {
            this.bookTime = bookTime;
        }

        /**
         * Sets the value that isLoadMore returns. Within this class only that getter and toString
         * read it.
         */
        public final void setLoadMore(boolean loadMore) {
            this.isLoadMore = loadMore;
        }

        public final void setWaypoints(@Nullable ArrayList<Waypoints> waypoints) {
            this.waypoints = waypoints;
        }

        public final @Nullable String getBookingId() {
            return this.bookingId;
        }

        public final void setSurcharge(@Nullable Integer surcharge) {
            this.surcharge = surcharge;
        }

        public final void setBookingId(@Nullable String bookingId) {
            this.bookingId = bookingId;
        }

        public final void setSavedSQLite(boolean savedSQLite) {
            this.isSavedSQLite = savedSQLite;
        }

        public final void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        public final int getCancel() {
            return this.cancel;
        }

        public final void setTotalPrice(@Nullable Integer totalPrice) {
            this.totalPrice = totalPrice;
        }

        public final void setCurrency(@Nullable String currency) {
            this.currency = currency;
        }

        public final void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public final @Nullable String getCurrency() {
            return this.currency;
        }

        public final void setType(@Nullable Integer type) {
            this.type = type;
        }

        public final void setFinishTime(@Nullable String finishTime) {
            this.finishTime = finishTime;
        }

        public final @Nullable Integer getDiscount() {
            return this.discount;
        }

        public final void setTypeCharged(@Nullable Integer typeCharged) {
            this.typeCharged = typeCharged;
        }

        public final void setStartTime(@Nullable String startTime) {
            this.startTime = startTime;
        }

        public final float getDistance() {
            return this.distance;
        }

        public final @Nullable String getFinishTime() {
            return this.finishTime;
        }

        public final int getPaymentId() {
            return this.paymentId;
        }

        public final int getServiceId() {
            return this.serviceId;
        }

        public final @Nullable String getStartTime() {
            return this.startTime;
        }

        public final @Nullable Integer getSurcharge() {
            return this.surcharge;
        }

        public final @Nullable Float getTime() {
            return this.time;
        }

        public final @Nullable Integer getTotalPrice() {
            return this.totalPrice;
        }

        public final @Nullable Integer getType() {
            return this.type;
        }

        public final @Nullable Integer getTypeCharged() {
            return this.typeCharged;
        }

        public final @Nullable ArrayList<Waypoints> getWaypoints() {
            return this.waypoints;
        }

        public final boolean isLoadMore() {
            return this.isLoadMore;
        }

        public final boolean isSavedSQLite() {
            return this.isSavedSQLite;
        }

        @Override
        @NotNull
        public String toString() {
            return "Histories(booking_id=" + this.bookingId + ", payment_id=" + this.paymentId + ", cancel=" + this.cancel + ", service_id=" + this.serviceId + ", book_time=" + this.bookTime + ", start_time=" + this.startTime + ", finish_time=" + this.finishTime + ", distance=" + this.distance + ", total_price=" + this.totalPrice + ", discount=" + this.discount + ", currency=" + this.currency + ", time=" + this.time + ", waypoints=" + this.waypoints + ", typeCharge=" + this.typeCharged + ", isSavedSQLite=" + this.isSavedSQLite + ", isLoadMore=" + this.isLoadMore + ')';
        }
    }

    /**
     * A route point whose x and y keys map to coordX and coordY, with geocode kept beside them as
     * text.
     */
    public static final class Waypoints {
        @SerializedName("x")
        @Expose
        private double coordX;

        @SerializedName("y")
        @Expose
        private double coordY;

        @SerializedName("geocode")
        @Expose
        @NotNull
        private String geocode;

        /**
         * The only constructor takes all three values, so code that builds a Waypoints directly
         * must supply a geocode along with both coordinates.
         */
        public Waypoints(double x, double y, @NotNull String geocode) {
            this.geocode = geocode;
            this.coordX = x;
            this.coordY = y;
        }

        @NotNull
        public final String getGeocode() {
            return this.geocode;
        }

        public final void setCoordX(double x) {
            this.coordX = x;
        }

        public final void setGeocode(@NotNull String geocode) {
            this.geocode = geocode;
        }

        public final double getCoordX() {
            return this.coordX;
        }

        public final void setCoordY(double y) {
            this.coordY = y;
        }

        public final double getCoordY() {
            return this.coordY;
        }

        @Override
        @NotNull
        public String toString() {
            return "Waypoints(x=" + this.coordX + ", y=" + this.coordY + ", geocode='" + this.geocode + "')";
        }
    }

    /**
     * A report entry that can be passed between Android components in a Parcel. Its Parcel layout
     * is a marker int, then reportId, then content, and ReportsCreator reads them in that same
     * order.
     */
    @Parcelize
    public static final class Reports implements Parcelable {
        /**
         * Starts at 0 instead of null, so a Reports made with the implicit constructor and never
         * assigned reports 0. A parcel can still carry a null here, because writeValue and
         * readValue pass a null Integer through.
         */
        @SerializedName("report_id")
        @Expose
        private @Nullable Integer reportId = 0;

        @SerializedName("content")
        @Expose
        private @Nullable String content;

        /**
         * Android looks up a static field with exactly this name to rebuild Reports from a Parcel,
         * so renaming or removing it breaks unparcelling.
         */
        public static final android.os.Parcelable.Creator CREATOR = new ReportsCreator();

        public final void setReportId(@Nullable Integer reportId) {
            this.reportId = reportId;
        }

        public final void setContent(@Nullable String content) {
            this.content = content;
        }

        public final @Nullable String getContent() {
            return this.content;
        }

        public final @Nullable Integer getReportId() {
            return this.reportId;
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcelled contents hold no file descriptors.
            return 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "Reports(report_id=" + this.reportId + ", content=" + this.content + ')';
        }

        // A presence marker is parcelled first, followed by the fields.
        @Override
        public void writeToParcel(@NotNull Parcel parcel, int i) {
            // Always 1, so data written by this method never takes the creator's null branch.
            parcel.writeInt(1);
            // writeValue records a type tag before the value, which lets a null reportId survive.
            // The creator must therefore use readValue, not readInt, at this point.
            parcel.writeValue(this.reportId);
            parcel.writeString(this.content);
        }

        public static final class ReportsCreator implements Creator {
            @Override
            public final @NotNull Object createFromParcel(@NotNull Parcel in) {
                // Reads the marker int. A non-zero marker yields a new Reports filled with the
                // parcelled reportId and content.
                if (in.readInt() == 0) {
                    // A zero marker yields null and leaves the rest of the parcel unread.
                    return null;
                }
                Reports reports = new Reports();
                // The cast is needed because readValue returns Object. If the write order changed
                // and a String sat here, this would throw ClassCastException.
                reports.reportId = (Integer) in.readValue(Integer.class.getClassLoader());
                reports.content = in.readString();
                return reports;
            }

            @Override
            public final @NotNull Object[] newArray(int size) {
                // Gives an array of the requested length filled with nulls, as Parcelable.Creator
                // requires for typed arrays.
                return new Reports[size];
            }
        }
    }

    /**
     * A service entry that can also travel in a Parcel. Its layout is a marker, then id via
     * writeValue, typeCharged as a plain int, and then name, imgSelected and telephone as strings.
     * ServicesCreator mirrors that order field by field, so any new field must be added at the
     * same position in both methods.
     */
    @Parcelize
    public static final class Services implements Parcelable {
        /**
         * Defaults to 0 like reportId. typeCharged, being an int, reads 0 when its key is absent.
         */
        @SerializedName("id")
        @Expose
        private @Nullable Integer id = 0;

        @SerializedName("type_charged")
        @Expose
        private int typeCharged;

        @SerializedName("name")
        @Expose
        private @Nullable String name;

        @SerializedName("img_selected")
        @Expose
        private @Nullable String imgSelected;

        @SerializedName("telephone")
        @Expose
        private @Nullable String telephone;

        /**
         * The static CREATOR Android uses to rebuild Services from a Parcel. The name must stay
         * exactly as is.
         */
        public static final android.os.Parcelable.Creator CREATOR = new ServicesCreator();

        public final void setTypeCharged(int typeCharged) {
            this.typeCharged = typeCharged;
        }

        public final void setId(@Nullable Integer id) {
            this.id = id;
        }

        public final void setImgSelected(@Nullable String imgSelected) {
            this.imgSelected = imgSelected;
        }

        public final @Nullable Integer getId() {
            return this.id;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final @Nullable String getImgSelected() {
            return this.imgSelected;
        }

        public final void setTelephone(@Nullable String telephone) {
            this.telephone = telephone;
        }

        public final @Nullable String getName() {
            return this.name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final @Nullable String getTelephone() {
            return this.telephone;
        }

        public final int getTypeCharged() {
            return this.typeCharged;
        }

        @Override
        @NotNull
        public String toString() {
            return "Services(id=" + this.id + ", type_charged=" + this.typeCharged + ", name=" + this.name + ", img_selected=" + this.imgSelected + ", telephone=" + this.telephone + ')';
        }

        // A presence marker is parcelled first, followed by the fields.
        @Override
        public void writeToParcel(@NotNull Parcel parcel, int i) {
            parcel.writeInt(1);
            parcel.writeValue(this.id);
            // Written with writeInt because typeCharged is primitive and can never be null, so it
            // must be read with readInt at the same position.
            parcel.writeInt(this.typeCharged);
            parcel.writeString(this.name);
            parcel.writeString(this.imgSelected);
            parcel.writeString(this.telephone);
        }

        public static final class ServicesCreator implements Creator {
            @Override
            public final @NotNull Object createFromParcel(@NotNull Parcel in) {
                // A non-zero marker yields a new Services filled with the parcelled fields.
                if (in.readInt() == 0) {
                    return null;
                }
                // Fields are filled in write order. For example, a Services with id 5, typeCharged
                // 2 and name "Car" writes the marker 1, then 5 with its type tag, then 2, then
                // "Car", and these lines read them back into id, typeCharged and name.
                Services services = new Services();
                services.id = (Integer) in.readValue(Integer.class.getClassLoader());
                services.typeCharged = in.readInt();
                services.name = in.readString();
                services.imgSelected = in.readString();
                services.telephone = in.readString();
                return services;
            }

            @Override
            public final @NotNull Object[] newArray(int size) {
                return new Services[size];
            }
        }
    }
}
