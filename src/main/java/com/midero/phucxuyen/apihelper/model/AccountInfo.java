/*
 * Holds a user's profile read from JSON: Gson maps the keys full_name, email, address, company and
 * avatar onto five nullable string fields. No constructor or setter in the class assigns them, so
 * values arrive only through reflective deserialization and are then read through getters.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountInfo {
    @SerializedName("full_name")
    @Expose
    @Nullable
    private String fullName;
    @SerializedName("email")
    @Expose
    @Nullable
    private String email;
    @SerializedName("address")
    @Expose
    @Nullable
    private String address;
    @SerializedName("company")
    @Expose
    @Nullable
    private String company;
    @SerializedName("avatar")
    @Expose
    @Nullable
    private String avatar;

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final String getAvatar() {
        return this.avatar;
    }

    @Nullable
    public final String getCompany() {
        return this.company;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getFullName() {
        return this.fullName;
    }

    /**
     * Every field is wrapped in quotes, so an unset value prints as the text null inside quotes,
     * e.g. email='null'.
     */
    @NotNull
    public String toString() {
        return "AccountInfo{full_name='" + this.fullName + "', email='" + this.email + "', address='" + this.address + "', company='" + this.company + "', avatar='" + this.avatar + "'}";
    }
}
