/*
 * Gson fills a gateway from the reply's code, name, image_url, payment_type and deeplink keys, and
 * the Parcelable implementation lets the object pass between Android components. writeToParcel and
 * CREATOR carry the same five fields, so the two must stay in step.
 */
package com.midero.phucxuyen.apihelper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A bank or wallet Midero Pay can charge; gatewayCode is sent as payment_gateway. paymentType 1
 * is paid in the gateway's own app, opened through deeplink.
 */
public final class PaymentGateway implements Parcelable {
    @SerializedName("code")
    @Expose
    @Nullable
    private String gatewayCode;
    @SerializedName("name")
    @Expose
    @Nullable
    private String name;
    @SerializedName("image_url")
    @Expose
    @Nullable
    private String imageUrl;
    /**
     * Boxed, so a missing payment_type stays null. A comparison with 1 has to allow for null
     * before unboxing.
     */
    @SerializedName("payment_type")
    @Expose
    @Nullable
    private Integer paymentType;
    @SerializedName("deeplink")
    @Expose
    @Nullable
    private String deeplink;

    public PaymentGateway() {
    }

    @Nullable
    public final String getGatewayCode() {
        return this.gatewayCode;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public final Integer getPaymentType() {
        return this.paymentType;
    }

    @Nullable
    public final String getDeeplink() {
        return this.deeplink;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The read order in createFromParcel must match this write order exactly: gatewayCode,
        // name, imageUrl, paymentType, deeplink. A swap would quietly put strings into the wrong
        // fields.
        parcel.writeString(this.gatewayCode);
        parcel.writeString(this.name);
        parcel.writeString(this.imageUrl);
        // writeValue tags the type, so a null paymentType is written and read back as null instead
        // of failing on unboxing.
        parcel.writeValue(this.paymentType);
        parcel.writeString(this.deeplink);
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances, so the field name and its
     * public static final form are required.
     */
    public static final Parcelable.Creator<PaymentGateway> CREATOR = new Parcelable.Creator<PaymentGateway>() {
        @Override
        public PaymentGateway createFromParcel(@NotNull Parcel in) {
            PaymentGateway item = new PaymentGateway();
            item.gatewayCode = in.readString();
            item.name = in.readString();
            item.imageUrl = in.readString();
            item.paymentType = (Integer) in.readValue(Integer.class.getClassLoader());
            item.deeplink = in.readString();
            return item;
        }

        @Override
        public PaymentGateway[] newArray(int size) {
            return new PaymentGateway[size];
        }
    };
}
