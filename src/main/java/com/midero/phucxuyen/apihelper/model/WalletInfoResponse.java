/*
 * Gson-mapped wallet response holding a currency, a balance, a status and minimum and maximum
 * recharge amounts. Each field pairs @Expose with @SerializedName, so snake_case JSON keys such as
 * min_amount_recharge map onto the camelCase fields. Gson fills an object made by the no-argument
 * constructor, so a numeric key missing from the JSON keeps its 0 default, while an explicit JSON
 * null overwrites it with null. Currency has no default and stays null when absent.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WalletInfoResponse {

    @Nullable
    @Expose
    @SerializedName("currency")
    private String currency;

    @Nullable
    @Expose
    @SerializedName("balance")
    private Integer balance;

    @Nullable
    @Expose
    @SerializedName("status")
    private Integer status;
    @Nullable
    @Expose
    @SerializedName("min_amount_recharge")
    private Integer minAmountRecharge;
    @Nullable
    @Expose
    @SerializedName("max_amount_recharge")
    private Integer maxAmountRecharge;

    public WalletInfoResponse() {
        this.balance = 0;
        this.status = 0;
        this.minAmountRecharge = 0;
        this.maxAmountRecharge = 0;
    }

    @Nullable
    public final Integer getBalance() {
        return this.balance;
    }

    /**
     * Accepts null, so after setBalance(null) getBalance returns null rather than the 0 set by the
     * constructor; the other Integer setters behave the same way.
     */
    public final void setBalance(@Nullable Integer balance) {
        this.balance = balance;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    public final void setMaxAmountRecharge(@Nullable Integer maxAmountRecharge) {
        this.maxAmountRecharge = maxAmountRecharge;
    }

    @Nullable
    public final Integer getMaxAmountRecharge() {
        return this.maxAmountRecharge;
    }

    public final void setMinAmountRecharge(@Nullable Integer minAmountRecharge) {
        this.minAmountRecharge = minAmountRecharge;
    }

    @Nullable
    public final Integer getMinAmountRecharge() {
        return this.minAmountRecharge;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints balance, status and currency, then the two limits, which it labels with their
        // JSON key names rather than the field names; any null prints as null.
        return "WalletInfoResponse(balance=" + this.balance + ", status=" + this.status +
                ", currency=" + this.currency + ", min_amount_recharge="+this.minAmountRecharge +", max_amount_recharge=" + this.maxAmountRecharge + ")";
    }
}
