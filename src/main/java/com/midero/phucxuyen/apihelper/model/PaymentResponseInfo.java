/*
 * Gson maps a payment socket reply onto status, code, message and an optional Data object holding
 * the payment id. status, code and paymentId are primitive ints, so each reads 0 when its key is
 * missing; only message and data can be null.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Socket reply about a trip's payment: status 1 with the payment id, or an error code and message.
 */
public final class PaymentResponseInfo {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    @Nullable
    private String message;
    /**
     * Null when the data key is missing, so check it before calling getPaymentId.
     */
    @SerializedName("data")
    @Expose
    @Nullable
    private Data data;

    public final int getStatus() {
        return this.status;
    }

    public final int getCode() {
        return this.code;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        @SerializedName("payment_id")
        @Expose
        private int paymentId;

        public final int getPaymentId() {
            return this.paymentId;
        }
    }
}
