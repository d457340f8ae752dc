/*
 * Holds one payment method choice: an int type, an optional money amount, optional detail text,
 * and whether this method is currently chosen. It carries no Gson annotations and implements
 * Serializable, so it can pass through Java serialization. Every field can be changed through
 * setters after construction.
 */
package com.midero.phucxuyen.apihelper.model;

import java.io.Serializable;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentMethodDetail implements Serializable {
    private int type;
    @Nullable
    private Integer money;
    @Nullable
    private String detail;
    private boolean isChosen;

    /**
     * The arguments map one-to-one onto the fields, and a null money or detail is stored
     * unchanged.
     */
    public PaymentMethodDetail(int type, @Nullable Integer money, @Nullable String detail, boolean isChosen) {
        this.type = type;
        this.money = money;
        this.detail = detail;
        this.isChosen = isChosen;
    }

    @Nullable
    public final String getDetail() {
        return detail;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setMoney(@Nullable Integer money) {
        this.money = money;
    }

    public final void setDetail(@Nullable String detail) {
        this.detail = detail;
    }

    public final void setChosen(boolean chosen) {
        isChosen = chosen;
    }

    @Nullable
    public final Integer getMoney() {
        return money;
    }

    public final int getType() {
        return type;
    }

    public final boolean isChosen() {
        return isChosen;
    }

    @NotNull
    @Override
    public String toString() {
        return "PaymentMethodDetail(type=" + type + ", money=" + money + ", isChosen=" + isChosen + ")";
    }
}
