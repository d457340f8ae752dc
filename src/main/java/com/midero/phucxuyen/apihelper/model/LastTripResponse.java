/*
 * Models a last-trip reply whose only top-level key, journey_info, holds trip totals, driver and
 * vehicle details, and a list of waypoints. Gson maps each JSON key to the field named in its
 * SerializedName, and the Expose marks only matter when Gson is built to skip unexposed fields.
 * Both nested classes have no-argument constructors that seed numeric fields, so Gson starts from
 * those values and overwrites only the keys present in the JSON. Every field also has a setter, so
 * the same objects can be built by hand and then read back through the getters or printed with
 * toString.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LastTripResponse {

    /**
     * Stays null until Gson reads a journey_info object or setJourneyInfo is called, and toString
     * then prints the text null.
     */
    @SerializedName("journey_info")
    @Expose
    @Nullable
    private JourneyInfo journeyInfo;

    @Nullable
    public final JourneyInfo getJourneyInfo() {
        return this.journeyInfo;
    }

    public final void setJourneyInfo(@Nullable JourneyInfo journeyInfo2) {
        this.journeyInfo = journeyInfo2;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LastTripResponse{journey_info=");
        // Read into a local so the null check and the toString call use the same reference.
        JourneyInfo journeyInfo2 = this.journeyInfo;
        sb.append(journeyInfo2 != null ? journeyInfo2.toString() : null);
        sb.append('}');
        return sb.toString();
    }

    /**
     * All fields are boxed or object types and every setter accepts null, so callers that unbox a
     * getter result must check for null first even where the constructor set a default.
     */
    public static final class JourneyInfo {

        @SerializedName("currency")
        @Expose
        @Nullable
        private String currency;

        /**
         * Money-related fields such as discount, total_price and surcharge are Integer, so these
         * amounts carry no fractional part.
         */
        @SerializedName("discount")
        @Expose
        @Nullable
        private Integer discount;

        @SerializedName("distance")
        @Expose
        @Nullable
        private Float distance;

        @SerializedName("id")
        @Expose
        @Nullable
        private String id;

        @SerializedName("rate")
        @Expose
        @Nullable
        private Integer rate;

        @SerializedName("time")
        @Expose
        @Nullable
        private Float time;

        @SerializedName("total_price")
        @Expose
        @Nullable
        private Integer totalPrice;

        @SerializedName("type_charged")
        @Expose
        @Nullable
        private Integer typeCharged;

        @SerializedName("surcharge")
        @Expose
        @Nullable
        private Integer surcharge;

        @SerializedName("payment_id")
        @Expose
        @Nullable
        private Integer paymentId;

        /**
         * The constructor creates no list, so this stays null unless the JSON has waypoints or
         * setWaypoints is called; callers must check before iterating.
         */
        @SerializedName("waypoints")
        @Expose
        @Nullable
        private ArrayList<Waypoints> waypoints;

        @SerializedName("promotion_code")
        @Expose
        @Nullable
        private String promotionCode;

        @SerializedName("note")
        @Expose
        @Nullable
        private String note;

        @SerializedName("driver_name")
        @Expose
        @Nullable
        private String driverName;

        @SerializedName("driver_avatar")
        @Expose
        @Nullable
        private String driverAvatar;

        @SerializedName("brand")
        @Expose
        @Nullable
        private String brand;

        @SerializedName("model")
        @Expose
        @Nullable
        private String model;

        @SerializedName("license_plate")
        @Expose
        @Nullable
        private String licensePlate;

        @SerializedName("color")
        @Expose
        @Nullable
        private String color;

        @SerializedName("img_selected")
        @Expose
        @Nullable
        private String imgSelected;

        @SerializedName("booking_id")
        @Expose
        @Nullable
        private String bookingId;

        /**
         * Seeds distance and time with 0.0, and total price, discount, surcharge, rate and type
         * charged with 0, so a reply that omits those keys reads as numbers rather than null;
         * paymentId alone starts at 1, and strings and waypoints get no default. For example, JSON
         * holding only id and total_price 5000 yields distance 0.0, discount 0, paymentId 1 and
         * totalPrice 5000.
         */
        public JourneyInfo() {
            // One boxed value is shared by both float fields; Float is immutable, so a later
            // setDistance replaces the reference and leaves time untouched.
            Float valueOf = Float.valueOf(0.0f);
            this.distance = valueOf;
            this.time = valueOf;
            // The same sharing applies to the five Integer fields and is harmless for the same
            // reason.
            Integer valueOf2 = Integer.valueOf(0);
            this.totalPrice = valueOf2;
            this.discount = valueOf2;
            this.surcharge = valueOf2;
            this.rate = valueOf2;
            this.typeCharged = valueOf2;
            // The int literal 1 is autoboxed, giving paymentId a different starting value from
            // every other numeric field.
            this.paymentId = 1;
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
        public final String getDriverName() {
            return this.driverName;
        }

        @Nullable
        public final String getDriverAvatar() {
            return this.driverAvatar;
        }

        @Nullable
        public final String getCurrency() {
            return this.currency;
        }

        @Nullable
        public final String getLicensePlate() {
            return this.licensePlate;
        }

        @Nullable
        public final String getColor() {
            return this.color;
        }

        @Nullable
        public final Integer getTypeCharged() {
            return this.typeCharged;
        }

        @Nullable
        public final Float getDistance() {
            return this.distance;
        }

        @Nullable
        public final Float getTime() {
            return this.time;
        }

        @Nullable
        public final Integer getRate() {
            return this.rate;
        }

        @Nullable
        public final Integer getTotalPrice() {
            return this.totalPrice;
        }

        @Nullable
        public final Integer getDiscount() {
            return this.discount;
        }

        @Nullable
        public final Integer getSurcharge() {
            return this.surcharge;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object and in toString.
         */
        @Nullable
        public final ArrayList<Waypoints> getWaypoints() {
            return this.waypoints;
        }

        @Nullable
        public final Integer getPaymentId() {
            return this.paymentId;
        }

        @Nullable
        public final String getPromotionCode() {
            return this.promotionCode;
        }

        @Nullable
        public final String getNote() {
            return this.note;
        }

        @Nullable
        public final String getImgSelected() {
            return this.imgSelected;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final String getBookingId() {
            return this.bookingId;
        }

        public final void setId(@Nullable String str) {
            this.id = str;
        }

        public final void setCurrency(@Nullable String str) {
            this.currency = str;
        }

        public final void setDistance(@Nullable Float f2) {
            this.distance = f2;
        }

        public final void setTime(@Nullable Float f2) {
            this.time = f2;
        }

        public final void setTotalPrice(@Nullable Integer num) {
            this.totalPrice = num;
        }

        public final void setDiscount(@Nullable Integer num) {
            this.discount = num;
        }

        public final void setSurcharge(@Nullable Integer num) {
            this.surcharge = num;
        }

        public final void setRate(@Nullable Integer num) {
            this.rate = num;
        }

        public final void setTypeCharged(@Nullable Integer num) {
            this.typeCharged = num;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes to that list are
         * seen here.
         */
        public final void setWaypoints(@Nullable ArrayList<Waypoints> arrayList) {
            this.waypoints = arrayList;
        }

        public final void setPaymentId(@Nullable Integer num) {
            this.paymentId = num;
        }

        public final void setPromotionCode(@Nullable String str) {
            this.promotionCode = str;
        }

        public final void setNote(@Nullable String str) {
            this.note = str;
        }

        public final void setDriverName(@Nullable String str) {
            this.driverName = str;
        }

        public final void setDriverAvatar(@Nullable String str) {
            this.driverAvatar = str;
        }

        public final void setBrand(@Nullable String str) {
            this.brand = str;
        }

        public final void setModel(@Nullable String str) {
            this.model = str;
        }

        public final void setLicensePlate(@Nullable String str) {
            this.licensePlate = str;
        }

        public final void setColor(@Nullable String str) {
            this.color = str;
        }

        public final void setImgSelected(@Nullable String str) {
            this.imgSelected = str;
        }

        public final void setBookingId(@Nullable String str) {
            this.bookingId = str;
        }

        @NotNull
        @Override
        public String toString() {
            // Labels each value with its JSON key name and wraps the whole in parentheses, unlike
            // the braces the other toString methods use; waypoints prints through ArrayList's own
            // toString, which calls Waypoints.toString on each element.
            StringBuilder sb = new StringBuilder();
            sb.append("Journey_info(id=");
            sb.append(this.id);
            sb.append(", distance=");
            sb.append(this.distance);
            sb.append(", time=");
            sb.append(this.time);
            sb.append(", ");
            sb.append("total_price=");
            sb.append(this.totalPrice);
            sb.append(", discount=");
            sb.append(this.discount);
            sb.append(", currency=");
            sb.append(this.currency);
            sb.append(", rate=");
            sb.append(this.rate);
            sb.append(", promotion_code=");
            sb.append(this.promotionCode);
            sb.append(", note=");
            sb.append(this.note);
            sb.append(", img_selected=");
            sb.append(this.imgSelected);
            sb.append(", driver_name=");
            sb.append(this.driverName);
            sb.append(", driver_avatar=");
            sb.append(this.driverAvatar);
            sb.append(", brand=");
            sb.append(this.brand);
            sb.append(", model=");
            sb.append(this.model);
            sb.append(", license_plate=");
            sb.append(this.licensePlate);
            sb.append(", color=");
            sb.append(this.color);
            sb.append(", type_charged=");
            sb.append(this.typeCharged);
            sb.append(", ");
            sb.append("waypoints=");
            sb.append(this.waypoints);
            sb.append(", payment_id=");
            sb.append(this.paymentId);
            sb.append(", booking_id=");
            sb.append(this.bookingId);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * One stop on the route: JSON keys y and x fill coordinateY and coordinateX, and geocode and
     * place_id are kept as the strings given.
     */
    public static final class Waypoints {

        @SerializedName("y")
        @Expose
        @Nullable
        private Double coordinateY;

        @SerializedName("x")
        @Expose
        @Nullable
        private Double coordinateX;

        @SerializedName("geocode")
        @Expose
        @Nullable
        private String geocode;

        @SerializedName("place_id")
        @Expose
        @Nullable
        private String placeId;

        /**
         * Both coordinates start at 0.0, so a waypoint without x or y reads as 0.0 rather than
         * null; geocode and placeId stay null until set.
         */
        public Waypoints() {
            Double valueOf = Double.valueOf(0.0d);
            this.coordinateX = valueOf;
            this.coordinateY = valueOf;
        }

        @Nullable
        public final String getGeocode() {
            return this.geocode;
        }

        @Nullable
        public final String getPlaceId() {
            return this.placeId;
        }

        @Nullable
        public final Double getCoordinateX() {
            return this.coordinateX;
        }

        @Nullable
        public final Double getCoordinateY() {
            return this.coordinateY;
        }

        public final void setGeocode(@Nullable String str) {
            this.geocode = str;
        }

        public final void setPlaceId(@Nullable String str) {
            this.placeId = str;
        }

        public final void setCoordinateX(@Nullable Double d2) {
            this.coordinateX = d2;
        }

        public final void setCoordinateY(@Nullable Double d2) {
            this.coordinateY = d2;
        }

        @NotNull
        @Override
        public String toString() {
            // Prints x before y even though the fields are declared y first; a null geocode or
            // placeId appears as null inside the quotes.
            return "Waypoints{x=" + this.coordinateX + ", y=" + this.coordinateY + ", geocode='" + this.geocode + "', place_id='" + this.placeId + "'}";
        }
    }
}
