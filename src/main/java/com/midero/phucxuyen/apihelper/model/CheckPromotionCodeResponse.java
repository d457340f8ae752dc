/*
 * Holds the decoded reply of a promotion-code check, which is a list of Promotion entries read
 * from the "promotions" JSON key. Each Promotion stores amounts, limits, time strings, names,
 * images and two integer lists. It can travel between Android components as a Parcelable or as a
 * Serializable. For Parcel transport, writeToParcel and the Parcel constructor must handle the
 * nineteen fields in the same order. The nested CREATOR class rebuilds instances by calling that
 * constructor.
 */
package com.midero.phucxuyen.apihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Serializable here only works if the list object held at runtime and every Promotion in it can
 * also be serialized, and Promotion does implement Serializable.
 */
public final class CheckPromotionCodeResponse implements Serializable {
    @Expose
    @SerializedName("promotions")
    @Nullable
    private List<Promotion> listPromotions;

    @Nullable
    public final List<Promotion> getListPromotions() {
        return this.listPromotions;
    }

    public final void setListPromotions(@Nullable List<Promotion> list) {
        this.listPromotions = list;
    }

    @Override
    @NonNull
    public String toString() {
        return "CheckPromotionCodeResponse(listPromotions=" + this.listPromotions + ")";
    }

    /**
     * One promotion record. Gson fills it through the no-argument constructor, and the Parcel
     * constructor rebuilds it from a Parcel.
     */
    public static final class Promotion implements Parcelable, Serializable {
        @NonNull
        public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);
        @Expose
        @SerializedName("error_message")
        @Nullable
        private String error_message;
        @Expose
        @SerializedName("expiried")
        private int expiried;
        @Expose
        @SerializedName("start_time")
        @Nullable
        private String start_time;
        @Expose
        @SerializedName("region")
        @Nullable
        private String region;
        @Expose
        @SerializedName("end_time")
        @Nullable
        private String end_time;
        @Expose
        @SerializedName("quantity")
        private int quantity;
        @Expose
        @SerializedName("list_payment")
        @Nullable
        private List<Integer> listPayments;
        @Expose
        @SerializedName("above_amount")
        private int above_amount;
        @Expose
        @SerializedName("img_banner")
        @Nullable
        private String img_banner;
        @Expose
        @SerializedName("max_discount")
        private int max_discount;
        @Expose
        @SerializedName("body")
        @Nullable
        private String body;
        @Expose
        @SerializedName("id")
        private int promotion_id;
        @Expose
        @SerializedName("value")
        private int value;
        @Expose
        @SerializedName("type")
        private int type;
        @Expose
        @SerializedName("available")
        private int available;
        @Expose
        @SerializedName("list_service")
        @Nullable
        private List<Integer> listServices;
        @Expose
        @SerializedName("image")
        @Nullable
        private String image;
        @Expose
        @SerializedName("promotion_code")
        @Nullable
        private String promotion_code;
        @Expose
        @SerializedName("name")
        @Nullable
        private String name;

        /**
         * Gson uses this constructor for JSON decoding, and the Parcel constructor chains to it
         * before it reads any field.
         */
        public Promotion() {
        }

        /**
         * Each read must match the type and position of the same field's write in writeToParcel.
         * If two lines are swapped, or a field is added on only one side, every later field is
         * read from the wrong slot.
         */
        public Promotion(@NonNull Parcel parcel) {
            this();
            this.promotion_id = parcel.readInt();
            this.promotion_code = parcel.readString();
            this.image = parcel.readString();
            this.body = parcel.readString();
            this.type = parcel.readInt();
            this.available = parcel.readInt();
            this.value = parcel.readInt();
            this.max_discount = parcel.readInt();
            this.above_amount = parcel.readInt();
            this.expiried = parcel.readInt();
            this.quantity = parcel.readInt();
            this.start_time = parcel.readString();
            this.end_time = parcel.readString();
            this.error_message = parcel.readString();
            this.img_banner = parcel.readString();
            this.region = parcel.readString();
            this.name = parcel.readString();
            // Integer's class loader is passed so that the boxed Integer elements written by
            // writeList can be unmarshalled.
            this.listServices = parcel.readArrayList(Integer.class.getClassLoader());
            this.listPayments = parcel.readArrayList(Integer.class.getClassLoader());
        }

        public final void setAbove_amount(int i) {
            this.above_amount = i;
        }

        public final void setBody(@Nullable String str) {
            this.body = str;
        }

        public final void setListPayments(@Nullable List<Integer> list) {
            this.listPayments = list;
        }

        public final int getAbove_amount() {
            return this.above_amount;
        }

        public final void setAvailable(int i) {
            this.available = i;
        }

        public final void setEnd_time(@Nullable String str) {
            this.end_time = str;
        }

        public final void setListServices(@Nullable List<Integer> list) {
            this.listServices = list;
        }

        public final int getAvailable() {
            return this.available;
        }

        public final void setExpiried(int i) {
            this.expiried = i;
        }

        public final void setError_message(@Nullable String str) {
            this.error_message = str;
        }

        @Nullable
        public final String getBody() {
            return this.body;
        }

        public final void setMax_discount(int i) {
            this.max_discount = i;
        }

        public final void setImage(@Nullable String str) {
            this.image = str;
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Nullable
        public final String getEnd_time() {
            return this.end_time;
        }

        public final void setPromotion_id(int i) {
            this.promotion_id = i;
        }

        public final void setImg_banner(@Nullable String str) {
            this.img_banner = str;
        }

        @Nullable
        public final String getError_message() {
            return this.error_message;
        }

        public final void setQuantity(int i) {
            this.quantity = i;
        }

        public final void setPromotion_code(@Nullable String str) {
            this.promotion_code = str;
        }

        public final int getExpiried() {
            return this.expiried;
        }

        public final void setType(int i) {
            this.type = i;
        }

        public final void setRegion(@Nullable String str) {
            this.region = str;
        }

        @Nullable
        public final String getImage() {
            return this.image;
        }

        public final void setValue(int i) {
            this.value = i;
        }

        public final void setStart_time(@Nullable String str) {
            this.start_time = str;
        }

        @Nullable
        public final String getImg_banner() {
            return this.img_banner;
        }

        @Nullable
        public final List<Integer> getListPayments() {
            return this.listPayments;
        }

        @Nullable
        public final List<Integer> getListServices() {
            return this.listServices;
        }

        public final int getMax_discount() {
            return this.max_discount;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final String getPromotion_code() {
            return this.promotion_code;
        }

        public final int getPromotion_id() {
            return this.promotion_id;
        }

        public final int getQuantity() {
            return this.quantity;
        }

        @Nullable
        public final String getRegion() {
            return this.region;
        }

        @Nullable
        public final String getStart_time() {
            return this.start_time;
        }

        public final int getType() {
            return this.type;
        }

        public final int getValue() {
            return this.value;
        }

        /**
         * Prints every field except img_banner and region.
         */
        @Override
        @NonNull
        public String toString() {
            return "Promotion(promotion_id=" + this.promotion_id + ", name=" + this.name + ", promotion_code="
                    + this.promotion_code + ", listServices=" + this.listServices + ", listPayments="
                    + this.listPayments + ", image=" + this.image + ", body=" + this.body + ", type=" + this.type
                    + ", available=" + this.available + ", value=" + this.value + ", max_discount="
                    + this.max_discount + ", above_amount=" + this.above_amount + ", expiried=" + this.expiried
                    + ", quantity=" + this.quantity + ", start_time=" + this.start_time + ", end_time="
                    + this.end_time + ", error_message=" + this.error_message + ")";
        }

        /**
         * The flags argument is ignored. The write order here fixes the layout that the Parcel
         * constructor reads back, with ints and strings first and the two lists last.
         */
        @Override
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            parcel.writeInt(this.promotion_id);
            parcel.writeString(this.promotion_code);
            parcel.writeString(this.image);
            parcel.writeString(this.body);
            parcel.writeInt(this.type);
            parcel.writeInt(this.available);
            parcel.writeInt(this.value);
            parcel.writeInt(this.max_discount);
            parcel.writeInt(this.above_amount);
            parcel.writeInt(this.expiried);
            parcel.writeInt(this.quantity);
            parcel.writeString(this.start_time);
            parcel.writeString(this.end_time);
            parcel.writeString(this.error_message);
            parcel.writeString(this.img_banner);
            parcel.writeString(this.region);
            parcel.writeString(this.name);
            parcel.writeList(this.listServices);
            parcel.writeList(this.listPayments);
        }

        /**
         * Parcelable.Creator implementation. createFromParcel sends the Parcel to Promotion's
         * Parcel constructor, and newArray only allocates the array.
         */
        public static final class CREATOR implements Parcelable.Creator<Promotion> {
            private CREATOR() {
            }

            /**
             * Only delegates to the private constructor. The outer class passes null for the
             * marker, and the marker is never read.
             */
            public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            @Override
            @NonNull
            public Promotion createFromParcel(@NonNull Parcel parcel) {
                return new Promotion(parcel);
            }

            @Override
            @NonNull
            public Promotion[] newArray(int i) {
                return new Promotion[i];
            }
        }
    }
}
