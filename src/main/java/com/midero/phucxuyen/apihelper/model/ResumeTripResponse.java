/*
 * Holds one trip record that Gson fills from JSON, using the key in each @SerializedName: the
 * booking, driver and vehicle details, prices, the chosen Service and a list of Waypoints. The
 * no-argument constructor sets every final string to "" and paymentId to 1, so keys missing from
 * the JSON keep those defaults. The route list has no JSON annotation and is filled later through
 * setRoute. Parcelling writes only a marker int, and the creators rebuild a default instance from
 * it, so no field values travel through a Parcel.
 */
package com.midero.phucxuyen.apihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlinx.android.parcel.Parcelize;
import lombok.Setter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class ResumeTripResponse implements Parcelable {
    /**
     * Not set by the constructor, so it stays null unless the JSON has a "booking_id" key;
     * toString prints it without quotes, unlike the other strings.
     */
    @Expose
    @SerializedName("booking_id")
    @Nullable
    private String bookingId;

    @Expose
    @SerializedName("driver_id")
    @Nullable
    private final String driverId;

    @Expose
    @SerializedName("start_address")
    @Nullable
    private final String startAddress;

    @Expose
    @SerializedName("end_address")
    @NotNull
    private final String endAddress;

    @Expose
    @SerializedName("start_point")
    @NotNull
    private final String startPoint;

    @Expose
    @SerializedName("end_point")
    @NotNull
    private final String endPoint;

    @Expose
    @SerializedName("start_time")
    @NotNull
    private final String startTime;

    /**
     * Defaults to 1 in the constructor rather than the int default of 0, so a response without
     * "payment_id" still reports 1.
     */
    @Expose
    @SerializedName("payment_id")
    private final int paymentId;

    @Expose
    @SerializedName("note")
    @NotNull
    private final String note;

    @Expose
    @SerializedName("currency")
    @NotNull
    private final String currency;

    /**
     * Not final and not set in the constructor, so this field, distance and discount stay 0 when
     * their keys are absent.
     */
    @Expose
    @SerializedName("total_price")
    private int totalPrice;

    @Expose
    @SerializedName("license_plate")
    @NotNull
    private final String licensePlate;

    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("discount")
    private int discount;

    /**
     * Null when the JSON has no "service" object, so callers of getService must check for null.
     */
    @Expose
    @SerializedName("service")
    @Nullable
    private Service service;

    @Expose
    @SerializedName("promotion_code")
    @NotNull
    private final String promotionCode;

    @Expose
    @SerializedName("driver_name")
    @NotNull
    private final String driverName;

    @Expose
    @SerializedName("phone_number")
    @NotNull
    private final String phoneNumber;

    @Expose
    @SerializedName("avatar")
    @NotNull
    private final String avatar;

    @Expose
    @SerializedName("rating")
    @NotNull
    private final String rating;

    @Expose
    @SerializedName("color")
    @NotNull
    private final String color;

    @Expose
    @SerializedName("model")
    @NotNull
    private final String model;

    @Expose
    @SerializedName("brand")
    @NotNull
    private final String brand;

    /**
     * Read and written as the "codeBooking" value through getCodeBooking and setCodeBooking,
     * although the JSON key is "code".
     */
    @Expose
    @SerializedName("code")
    @Nullable
    private String code;

    @Expose
    @SerializedName("waypoints")
    @NotNull
    public ArrayList<Waypoints> waypoints;

    @NotNull
    private ArrayList<LatLng> route = new ArrayList<>();

    /**
     * Gives the final fields their defaults so that an instance built here, or by
     * ResumeTripCreator, never holds a null in these strings; bookingId, code, service and
     * waypoints are left null.
     */
    public ResumeTripResponse() {
        driverId = "";
        startAddress = "";
        endAddress = "";
        startPoint = "";
        endPoint = "";
        startTime = "";
        paymentId = 1;
        note = "";
        currency = "";
        licensePlate = "";
        promotionCode = "";
        driverName = "";
        phoneNumber = "";
        avatar = "";
        rating = "";
        color = "";
        model = "";
        brand = "";
    }

    /**
     * Writes only the int 1, which createFromParcel reads as "present"; none of the trip fields
     * are written, and the flags argument is ignored.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeInt(1);
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this response; the
     * result is null if waypoints was never assigned.
     */
    @NotNull
    public ArrayList<Waypoints> getWaypoints() {
        return this.waypoints;
    }

    @Nullable
    public String getBooking_id() {
        return this.bookingId;
    }

    @Nullable
    public String getStart_address() {
        return this.startAddress;
    }

    @NotNull
    public String getEnd_address() {
        return this.endAddress;
    }

    @NotNull
    public String getStart_point() {
        return this.startPoint;
    }

    @NotNull
    public String getEnd_point() {
        return this.endPoint;
    }

    @NotNull
    public String getStart_time() {
        return this.startTime;
    }

    public int getPayment_id() {
        return this.paymentId;
    }

    @NotNull
    public String getNote() {
        return this.note;
    }

    @Nullable
    public Service getService() {
        return this.service;
    }

    @NotNull
    public String getLicense_plate() {
        return this.licensePlate;
    }

    public double getDistance() {
        return this.distance;
    }

    public int getDiscount() {
        return this.discount;
    }

    @NotNull
    public String getCurrency() {
        return this.currency;
    }

    public int getTotal_price() {
        return this.totalPrice;
    }

    @NotNull
    public String getPromotion_code() {
        return this.promotionCode;
    }

    @NotNull
    public String getDriver_name() {
        return this.driverName;
    }

    @NotNull
    public String getPhone_number() {
        return this.phoneNumber;
    }

    @NotNull
    public String getAvatar() {
        return this.avatar;
    }

    @NotNull
    public String getRating() {
        return this.rating;
    }

    @NotNull
    public String getColor() {
        return this.color;
    }

    @NotNull
    public String getBrand() {
        return this.brand;
    }

    /**
     * Returns the same list held in the field, so callers that add points to it change the route
     * stored here.
     */
    @NotNull
    public ArrayList<LatLng> getRoute() {
        return this.route;
    }

    @Nullable
    public String getCodeBooking() {
        return this.code;
    }

    @Nullable
    public String getDriver_id() {
        return this.driverId;
    }

    @NotNull
    public String getModel() {
        return this.model;
    }

    /**
     * Replaces the reference without copying, so later changes to the caller's list also show up
     * in getRoute.
     */
    public void setRoute(@NotNull ArrayList<LatLng> arrayList) {
        this.route = arrayList;
    }

    /**
     * The only way besides JSON to change the "code" field.
     */
    public void setCodeBooking(@Nullable String str) {
        this.code = str;
    }

    public void setWaypoints(@NotNull ArrayList<Waypoints> arrayList) {
        this.waypoints = arrayList;
    }

    /**
     * Builds a single-line dump of every field in declaration order, putting string fields in
     * single quotes and numbers, service, waypoints and route without them.
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // booking_id is printed bare, so a missing id appears as booking_id=null rather than
        // booking_id='null'.
        sb.append("ResumeTripResponse{booking_id=");
        sb.append(this.bookingId);
        sb.append(", driver_id='");
        sb.append(this.driverId);
        sb.append('\'');
        sb.append(", start_address='");
        sb.append(this.startAddress);
        sb.append('\'');
        sb.append(", end_address='");
        sb.append(this.endAddress);
        sb.append('\'');
        sb.append(", start_point='");
        sb.append(this.startPoint);
        sb.append('\'');
        sb.append(", end_point='");
        sb.append(this.endPoint);
        sb.append('\'');
        sb.append(", start_time='");
        sb.append(this.startTime);
        sb.append('\'');
        sb.append(", payment_id=");
        sb.append(this.paymentId);
        sb.append(", note='");
        sb.append(this.note);
        sb.append('\'');
        sb.append(", currency='");
        sb.append(this.currency);
        sb.append('\'');
        sb.append(", total_price=");
        sb.append(this.totalPrice);
        sb.append(", license_plate='");
        sb.append(this.licensePlate);
        sb.append('\'');
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", discount=");
        sb.append(this.discount);
        // The label is "serviceChosen", not the JSON key "service", and the nested value comes
        // from Service.toString or prints as null.
        sb.append(", serviceChosen=");
        sb.append(this.service);
        sb.append(", promotion_code='");
        sb.append(this.promotionCode);
        sb.append('\'');
        sb.append(", driver_name='");
        sb.append(this.driverName);
        sb.append('\'');
        sb.append(", phone_number='");
        sb.append(this.phoneNumber);
        sb.append('\'');
        sb.append(", avatar='");
        sb.append(this.avatar);
        sb.append('\'');
        sb.append(", rating='");
        sb.append(this.rating);
        sb.append('\'');
        sb.append(", color='");
        sb.append(this.color);
        sb.append('\'');
        sb.append(", model='");
        sb.append(this.model);
        sb.append('\'');
        sb.append(", brand='");
        sb.append(this.brand);
        sb.append('\'');
        // Labelled codeBooking to match the accessor names rather than the JSON key "code".
        sb.append(", codeBooking='");
        sb.append(this.code);
        sb.append('\'');
        // ArrayList.toString calls Waypoints.toString for each item, for example [Waypoints{x=1.5,
        // y=2.0, geocode='null'}]; a null list prints as null.
        sb.append(", waypoints=");
        sb.append(this.waypoints);
        sb.append(", route=");
        sb.append(this.route);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The static field used to regenerate object, individually or as arrays
     */
    public static final Creator CREATOR = new ResumeTripCreator();

    /**
     * Declared with the raw Creator type, so both methods return Object and callers must cast to
     * ResumeTripResponse.
     */
    public static final class ResumeTripCreator implements Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            // A non-zero marker, which writeToParcel always writes as 1, produces a fresh default
            // instance; a 0 gives null, despite the @NotNull annotation.
            return parcel.readInt() != 0 ? new ResumeTripResponse() : null;
        }

        @Override
        @NotNull
        public final Object[] newArray(int i) {
            // Returns an array of i null slots, which the Parcel framework then fills.
            return new ResumeTripResponse[i];
        }
    }

    /**
     * Assign waypoints information
     */
    @Setter
    public static final class Waypoints {
        @SerializedName("x")
        private double posX;
        @SerializedName("y")
        private double posY;
        /**
         * Null when the JSON point has no "geocode", which toString then prints as geocode='null'.
         */
        @SerializedName("geocode")
        @Nullable
        private String geocode;

        public double getPosX() {
            return this.posX;
        }

        public double getPosY() {
            return this.posY;
        }

        @Nullable
        public String getGeocode() {
            return this.geocode;
        }

        /**
         * Used when the enclosing response prints its waypoints list, for example x=10.0, y=106.5
         * and geocode "A" give Waypoints{x=10.0, y=106.5, geocode='A'}.
         */
        @Override
        public String toString() {
            return "Waypoints{" +
                    "x=" + posX +
                    ", y=" + posY +
                    ", geocode='" + geocode + '\'' +
                    '}';
        }
    }

    /**
     * The Class is model of the response
     * The Annotation :
     * SerializedName : the mapping name of the Dto property when serializing to the JSON form
     */
    @Parcelize
    public static final class Service implements Parcelable {
        /**
         * Service is read from the nested "service" JSON object; its final strings default to ""
         * through the constructor below.
         */
        @Expose
        @SerializedName("group_name")
        @NotNull
        private final String groupName;

        @Expose
        @SerializedName("name")
        @NotNull
        public String name;

        @Expose
        @SerializedName("img_marker")
        @NotNull
        private final String imgMarker;

        @Expose
        @SerializedName("host")
        @NotNull
        private final String host;

        @Expose
        @SerializedName("img_service")
        @NotNull
        private final String imgService;

        @Expose
        @SerializedName("img_selected")
        @NotNull
        private final String imgSelected;

        @Expose
        @SerializedName("img_tab")
        @NotNull
        private final String imgTab;

        /**
         * Like serviceId and drawAwayJourney, stays 0 when its key is missing, since the
         * constructor does not set it.
         */
        @Expose
        @SerializedName("type_charged")
        private int typeCharged;

        @Expose
        @SerializedName("id")
        private int serviceId;

        @Expose
        @SerializedName("telephone")
        @NotNull
        public String telephone;

        @Expose
        @SerializedName("draw_away_journey")
        private int drawAwayJourney;

        /**
         * Gives the six final image and name strings "" so that a Service rebuilt by
         * ServiceCreator has no null in them; name and telephone are left null.
         */
        public Service() {
            groupName = "";
            imgMarker = "";
            host = "";
            imgService = "";
            imgSelected = "";
            imgTab = "";
        }

        /**
         * Same scheme as the outer class: only the marker 1 is written, so no service field
         * survives a trip through a Parcel.
         */
        public void writeToParcel(@NotNull Parcel parcel, int i) {
            parcel.writeInt(1);
        }

        @NotNull
        public final String getGroup_name() {
            return this.groupName;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String getImg_marker() {
            return this.imgMarker;
        }

        @NotNull
        public final String getHost() {
            return this.host;
        }

        @NotNull
        public final String getImg_service() {
            return this.imgService;
        }

        @NotNull
        public final String getImg_selected() {
            return this.imgSelected;
        }

        @NotNull
        public final String getImg_tab() {
            return this.imgTab;
        }

        public final int getType_charged() {
            return this.typeCharged;
        }

        public final int getId() {
            return this.serviceId;
        }

        /**
         * Reads the field mapped from the JSON key "telephone"; setSupport_telephone writes that
         * same field.
         */
        @NotNull
        public final String getSupport_telephone() {
            return this.telephone;
        }

        public void setName(@NotNull String str) {
            this.name = str;
        }

        public void setId(int i) {
            this.serviceId = i;
        }

        public void setSupport_telephone(@NotNull String str) {
            this.telephone = str;
        }

        public final int getDraw_away_journey() {
            return this.drawAwayJourney;
        }

        public void setDraw_away_journey(int i) {
            this.drawAwayJourney = i;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Prints draw_away_journey inside single quotes even though it is an int, so a value of 1
         * appears as draw_away_journey='1'.
         */
        @NotNull
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Service{");
            sb.append("group_name='");
            sb.append(this.groupName);
            sb.append('\'');
            sb.append(", name='");
            sb.append(this.name);
            sb.append('\'');
            sb.append(", img_marker='");
            sb.append(this.imgMarker);
            sb.append('\'');
            sb.append(", host='");
            sb.append(this.host);
            sb.append('\'');
            sb.append(", img_service='");
            sb.append(this.imgService);
            sb.append('\'');
            sb.append(", img_selected='");
            sb.append(this.imgSelected);
            sb.append('\'');
            sb.append(", img_tab='");
            sb.append(this.imgTab);
            sb.append('\'');
            sb.append(", type_charged=");
            sb.append(this.typeCharged);
            sb.append(", id=");
            sb.append(this.serviceId);
            sb.append(", support_telephone='");
            sb.append(this.telephone);
            sb.append('\'');
            sb.append(", draw_away_journey='");
            sb.append(this.drawAwayJourney);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }

        /**
         * The static field used to regenerate object, individually or as arrays
         */
        public static final Creator CREATOR = new ServiceCreator();

        /**
         * Uses the raw Creator type, so createFromParcel returns Object and callers cast to
         * Service.
         */
        public static final class ServiceCreator implements Creator {
            @Override
            @NotNull
            public final Object createFromParcel(@NotNull Parcel parcel) {
                // A non-zero marker gives a new default Service, with name and telephone null, and
                // 0 gives null.
                return parcel.readInt() != 0 ? new Service() : null;
            }

            @Override
            @NotNull
            public final Object[] newArray(int i) {
                return new Service[i];
            }
        }
    }
}
