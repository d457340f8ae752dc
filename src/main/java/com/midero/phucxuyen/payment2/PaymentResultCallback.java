/*
 * Receives a nullable user profile as a payment result and supplies a nullable context.
 */
package com.midero.phucxuyen.payment2;

import android.content.Context;

import com.midero.phucxuyen.apihelper.model.UserProfile;

import org.jetbrains.annotations.Nullable;

public interface PaymentResultCallback {
    void onPaymentResult(@Nullable UserProfile bookingResult);

    @Nullable Context getContext();
}
