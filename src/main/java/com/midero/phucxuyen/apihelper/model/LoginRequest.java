/*
 * Carries login credentials that Gson writes under snake_case keys: phone number, password, device
 * id and token, optional Facebook and Google tokens, and a required app code. It follows the
 * Kotlin data-class shape: componentN accessors, copy and a mask-driven copy$default build
 * modified copies, and equals and hashCode cover all seven fields. Every field has a setter, so an
 * instance used as a hash key must not change afterwards. Only appCode is checked for null, in the
 * main constructor, copy and setAppCode.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginRequest implements Serializable {

    @SerializedName("phone_number")
    @Expose
    @Nullable
    private String phoneNumber;
    @SerializedName("password")
    @Expose
    @Nullable
    private String password;
    @SerializedName("device_id")
    @Expose
    @Nullable
    private String deviceId;
    @SerializedName("device_token")
    @Expose
    @Nullable
    private String deviceToken;
    @SerializedName("facebook_token")
    @Expose
    @Nullable
    private String facebookToken;
    @SerializedName("google_token")
    @Expose
    @Nullable
    private String googleToken;
    /**
     * Non-null by contract; a null passed to the main constructor, copy or setAppCode makes the
     * Intrinsics check throw.
     */
    @SerializedName("app_code")
    @Expose
    @NotNull
    private String appCode;

    public final void setAppCode(@NotNull String value) {
        // The second argument is the parameter name reported in the exception.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.appCode = value;
    }

    // Copies the request, taking each field whose bit is set in mask from the source instance.
    public static LoginRequest copy$default(LoginRequest source, String phoneNumber, String password, String deviceId, String deviceToken, String facebookToken, String googleToken, String appCode, int mask, Object ignored) {
        // Bits follow field order: 1 phoneNumber, 2 password, 4 deviceId, 8 deviceToken, 16
        // facebookToken, 32 googleToken, 64 appCode. Example: mask 66 (64 + 2) takes password and
        // appCode from source and keeps the other five arguments as passed.
        if ((mask & 1) != 0) {
            phoneNumber = source.phoneNumber;
        }

        if ((mask & 2) != 0) {
            password = source.password;
        }

        if ((mask & 4) != 0) {
            deviceId = source.deviceId;
        }

        if ((mask & 8) != 0) {
            deviceToken = source.deviceToken;
        }

        if ((mask & 16) != 0) {
            facebookToken = source.facebookToken;
        }

        if ((mask & 32) != 0) {
            googleToken = source.googleToken;
        }

        if ((mask & 64) != 0) {
            appCode = source.appCode;
        }

        // Goes through copy, so a null appCode still throws there when bit 64 is clear.
        return source.copy(phoneNumber, password, deviceId, deviceToken, facebookToken, googleToken, appCode);
    }

    @Nullable
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * component2 to component7 return password through appCode in declaration order, the same
     * order that copy and the constructors take.
     */
    @Nullable
    public final String component2() {
        return this.password;
    }

    @Nullable
    public final String component3() {
        return this.deviceId;
    }

    @Nullable
    public final String component4() {
        return this.deviceToken;
    }

    @Nullable
    public final String component5() {
        return this.facebookToken;
    }

    @Nullable
    public final String component6() {
        return this.googleToken;
    }

    @NotNull
    public final String component7() {
        return this.appCode;
    }

    @NotNull
    public final LoginRequest copy(@Nullable String phoneNumber, @Nullable String password, @Nullable String deviceId, @Nullable String deviceToken, @Nullable String facebookToken, @Nullable String googleToken, @NotNull String appCode) {
        Intrinsics.checkParameterIsNotNull(appCode, "appCode");
        // Returns a new instance and leaves the receiver unchanged.
        return new LoginRequest(phoneNumber, password, deviceId, deviceToken, facebookToken, googleToken, appCode);
    }

    // Uses the default app code when bit 64 of mask is set.
    public LoginRequest(String phoneNumber, String password, String deviceId, String deviceToken, String facebookToken, String googleToken, String appCode, int mask, DefaultConstructorMarker marker) {
        // Example: mask 64 with a null appCode yields EXAMPLE_APP, so the main constructor's null
        // check passes. With mask 0 the given appCode must be non-null.
        this(phoneNumber, password, deviceId, deviceToken, facebookToken, googleToken, (mask & 64) != 0 ? "EXAMPLE_APP" : appCode);
    }

    public final void setDeviceId(@Nullable String value) {
        this.deviceId = value;
    }

    @Nullable
    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceToken(@Nullable String value) {
        this.deviceToken = value;
    }

    @Nullable
    public final String getDeviceToken() {
        return this.deviceToken;
    }

    public final void setFacebookToken(@Nullable String value) {
        this.facebookToken = value;
    }

    @Nullable
    public final String getFacebookToken() {
        return this.facebookToken;
    }

    public final void setGoogleToken(@Nullable String value) {
        this.googleToken = value;
    }

    @Nullable
    public final String getGoogleToken() {
        return this.googleToken;
    }

    /**
     * Only appCode is validated, and the six credential fields may each be null.
     */
    public LoginRequest(@Nullable String phoneNumber, @Nullable String password, @Nullable String deviceId, @Nullable String deviceToken, @Nullable String facebookToken, @Nullable String googleToken, @NotNull String appCode) {
        Intrinsics.checkParameterIsNotNull(appCode, "appCode");
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.facebookToken = facebookToken;
        this.googleToken = googleToken;
        this.appCode = appCode;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(@Nullable String value) {
        this.password = value;
    }

    @NotNull
    public final String getAppCode() {
        return this.appCode;
    }

    public final void setPhoneNumber(@Nullable String value) {
        this.phoneNumber = value;
    }

    /**
     * Returns the same field as getPhoneNumber.
     */
    @Nullable
    public final String getPhoneNumberText() {
        return this.phoneNumber;
    }

    /**
     * Identical references are equal at once. Otherwise the other object must be a LoginRequest
     * whose seven fields all match under Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise uses String.equals.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof LoginRequest) {
                LoginRequest that = (LoginRequest)other;
                if (Intrinsics.areEqual(this.phoneNumber, that.phoneNumber) && Intrinsics.areEqual(this.password, that.password) && Intrinsics.areEqual(this.deviceId, that.deviceId) && Intrinsics.areEqual(this.deviceToken, that.deviceToken) && Intrinsics.areEqual(this.facebookToken, that.facebookToken) && Intrinsics.areEqual(this.googleToken, that.googleToken) && Intrinsics.areEqual(this.appCode, that.appCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the seven fields in equals order, multiplying by 31 and counting a null field as 0, so
     * equal requests hash alike. Example: with only appCode "A" set, every step stays 0 and the
     * result is "A".hashCode(), which is 65.
     */
    public int hashCode() {
        String first = this.phoneNumber;
        // result and partial alternate as the running total, each adding one field hash and then
        // multiplying by 31.
        int result = (first != null ? first.hashCode() : 0) * 31;
        String field = this.password;
        int partial = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.deviceId;
        result = (partial + (field != null ? field.hashCode() : 0)) * 31;
        field = this.deviceToken;
        partial = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.facebookToken;
        result = (partial + (field != null ? field.hashCode() : 0)) * 31;
        field = this.googleToken;
        partial = (result + (field != null ? field.hashCode() : 0)) * 31;
        String code = this.appCode;
        return partial + (code != null ? code.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        // Unset fields print as the text null inside quotes.
        return "LoginRequest{phoneNumber='" + this.phoneNumber + "', password='" + this.password + "', deviceId='" + this.deviceId + "', deviceToken='" + this.deviceToken + "', facebook_token='" + this.facebookToken + "', google_token='" + this.googleToken + "'}";
    }
}
