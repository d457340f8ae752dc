/*
 * Pairs a phone number with a verification code, which Gson writes under the JSON names
 * phone_number and verify_code. The code is fixed at construction, while the number can be
 * replaced. Serializable lets the object travel in Intent extras.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneVerifyRequest implements Serializable {
    @Nullable
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("verify_code")
    private final String verifyCode;

    public PhoneVerifyRequest(@Nullable final String phoneNumber, @NotNull final String verifyCode) {
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    @Nullable
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final void setPhoneNumber(@Nullable final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @NotNull
    @Override
    public String toString() {
        // The two values are joined by a tab, so a null number prints as the text null.
        return phoneNumber + "\t" + verifyCode;
    }
}
