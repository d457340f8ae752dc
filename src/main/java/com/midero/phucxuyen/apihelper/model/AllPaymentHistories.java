/*
 * Gson-mapped model of a payment history response: the list JSON array becomes EachPaymentHistory
 * records holding an amount, a type, a currency and a creation time. Both the wrapper and the
 * records can be changed through setters, so the whole list can be replaced or single records
 * adjusted after parsing.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllPaymentHistories {
    @Nullable
    @SerializedName("list")
    @Expose
    private ArrayList<EachPaymentHistory> listPaymentHistories;

    @Nullable
    public final ArrayList<EachPaymentHistory> getListPaymentHistories() {
        return listPaymentHistories;
    }

    public final void setListPaymentHistories(@Nullable ArrayList<EachPaymentHistory> listPaymentHistories) {
        this.listPaymentHistories = listPaymentHistories;
    }

    @NotNull
    @Override
    public String toString() {
        return "AllPaymentHistories(listPaymentHistories=" + listPaymentHistories + ")";
    }

    public static final class EachPaymentHistory {
        @Nullable
        @SerializedName("amount")
        @Expose
        private Integer amount = 0;
        @Nullable
        @SerializedName("type")
        @Expose
        private Integer type = 0;
        @Nullable
        @SerializedName("currency")
        @Expose
        private String currency;
        @Nullable
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        @Nullable
        public final Integer getAmount() {
            return amount;
        }

        public final void setAmount(@Nullable Integer amount) {
            this.amount = amount;
        }

        public final void setCreatedAt(@Nullable String createdAt) {
            this.createdAt = createdAt;
        }

        @Nullable
        public final String getCreatedAt() {
            return createdAt;
        }

        public final void setType(@Nullable Integer type) {
            this.type = type;
        }

        public final void setCurrency(@Nullable String currency) {
            this.currency = currency;
        }

        @Nullable
        public final String getCurrency() {
            return currency;
        }

        @Nullable
        public final Integer getType() {
            return type;
        }

        @NotNull
        @Override
        public String toString() {
            return "EachPaymentHistory(amount=" + amount + ", type=" + type + ", currency=" + currency + ", created_at=" + createdAt + ")";
        }
    }
}
