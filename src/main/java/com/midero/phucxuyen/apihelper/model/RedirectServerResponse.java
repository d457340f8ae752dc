/*
 * Wraps a single "address" value that Gson reads from JSON. It stays null when the key is missing,
 * and toString then prints it in quotes as 'null'.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RedirectServerResponse {

    @SerializedName("address")
    @Expose
    private @Nullable String address;

    public final @Nullable String getAddress() {
        return this.address;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Override
    @NotNull
    public String toString() {
        return "RedirectServerResponse{address='" + this.address + "'}";
    }
}
