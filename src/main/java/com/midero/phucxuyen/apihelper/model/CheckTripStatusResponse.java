/*
 * Models the status of a trip as returned by the server: payment id, distance, discount, total
 * price, surcharge, status code, currency and cancel reason. The numeric fields start at 0 and the
 * two strings start at null. There are getters but no setters, so any other values can only be
 * written into the fields reflectively, for example by Gson.
 */
package com.midero.phucxuyen.apihelper.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CheckTripStatusResponse {
    @Expose
    @SerializedName("payment_id")
    @Nullable
    private final Integer paymentId = 0;
    @Expose
    @SerializedName("distance")
    @Nullable
    private final Float distance = Float.valueOf(0.0f);
    @Expose
    @SerializedName("discount")
    @Nullable
    private final Integer discount;
    @Expose
    @SerializedName("total_price")
    @Nullable
    private final Integer totalPrice;
    @Expose
    @SerializedName("cancel_reason")
    @Nullable
    private String cancelReason;
    @Expose
    @SerializedName("status")
    @Nullable
    private final Integer status;
    @Expose
    @SerializedName("surcharge")
    @Nullable
    private final Integer surcharge;
    @Expose
    @SerializedName("currency")
    @Nullable
    private String currency;

    /**
     * Copies paymentId, which is already 0 here, into discount, totalPrice, surcharge and status.
     * All four final fields therefore start as 0 and not null.
     */
    public CheckTripStatusResponse() {
        Integer initial = paymentId;
        this.discount = initial;
        this.totalPrice = initial;
        this.surcharge = initial;
        this.status = initial;
    }

    @Nullable
    public final String getCancelReason() {
        return this.cancelReason;
    }

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    @Nullable
    public final Integer getDiscount() {
        return this.discount;
    }

    @Nullable
    public final Float getDistance() {
        return this.distance;
    }

    @Nullable
    public final Integer getPaymentId() {
        return this.paymentId;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    @Nullable
    public final Integer getSurcharge() {
        return this.surcharge;
    }

    @Nullable
    public final Integer getTotalPrice() {
        return this.totalPrice;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder("CheckTripStatusResponse(payment_id=");
        builder.append(this.paymentId);
        builder.append(", distance=");
        builder.append(this.distance);
        builder.append(", discount=");
        builder.append(this.discount);
        builder.append(", total_price=");
        builder.append(this.totalPrice);
        builder.append(", currency=");
        builder.append(this.currency);
        builder.append(", cancel_reason=");
        builder.append(this.cancelReason);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(')');
        return builder.toString();
    }
}
