/*
 * Holds the login result that Gson reads from JSON: a token, a customer id, profile fields, linked
 * Facebook and Google ids and an invite_by value, all nullable strings. Every field has a getter
 * and a setter, so callers can update the parsed values.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginResponse {

    @SerializedName("token")
    @Expose
    @Nullable
    private String token;
    @SerializedName("customer_id")
    @Expose
    @Nullable
    private String customerId;
    @SerializedName("full_name")
    @Expose
    @Nullable
    private String fullName;
    @SerializedName("phone_number")
    @Expose
    @Nullable
    private String phoneNumber;
    @SerializedName("email")
    @Expose
    @Nullable
    private String email;
    /**
     * The field avatarUrl maps to the JSON key avatar and is reached through getAvatar and
     * setAvatar, so renaming the field leaves the JSON key unchanged.
     */
    @SerializedName("avatar")
    @Expose
    @Nullable
    private String avatarUrl;
    @SerializedName("facebook_id")
    @Expose
    @Nullable
    private String facebookId;
    @SerializedName("google_id")
    @Expose
    @Nullable
    private String googleId;
    @SerializedName("invite_by")
    @Expose
    @Nullable
    private String inviteBy;

    @Nullable
    public final String getAvatar() {
        return this.avatarUrl;
    }

    public final void setAvatar(@Nullable String value) {
        this.avatarUrl = value;
    }

    @Nullable
    public final String getCustomerId() {
        return this.customerId;
    }

    public final void setCustomerId(@Nullable String value) {
        this.customerId = value;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@Nullable String value) {
        this.email = value;
    }

    @Nullable
    public final String getFacebookId() {
        return this.facebookId;
    }

    public final void setFacebookId(@Nullable String value) {
        this.facebookId = value;
    }

    @Nullable
    public final String getFullName() {
        return this.fullName;
    }

    public final void setFullName(@Nullable String value) {
        this.fullName = value;
    }

    @Nullable
    public final String getGoogleId() {
        return this.googleId;
    }

    public final void setGoogleId(@Nullable String value) {
        this.googleId = value;
    }

    @Nullable
    public final String getInviteBy() {
        return this.inviteBy;
    }

    public final void setInviteBy(@Nullable String value) {
        this.inviteBy = value;
    }

    @Nullable
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(@Nullable String value) {
        this.phoneNumber = value;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    public final void setToken(@Nullable String value) {
        this.token = value;
    }

    @NotNull
    public String toString() {
        // Values are unquoted, so unset fields print as null, and inviteBy appears under the label
        // invite_by.
        return "LoginResponse(token=" + this.token + ", customerId=" + this.customerId + ", fullName=" + this.fullName + ", phoneNumber=" + this.phoneNumber + ", email=" + this.email + ", avatar=" + this.avatarUrl + ", facebookId=" + this.facebookId + ", googleId=" + this.googleId + ", invite_by=" + this.inviteBy + ")";
    }
}
