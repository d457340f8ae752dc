/*
 * Listener hooks for loading start and finish, progress given as a resource id, and a nullable
 * promotion check response.
 */
package com.midero.phucxuyen.payment2;

import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;

import org.jetbrains.annotations.Nullable;

public interface PaymentCallback {
    void onLoadingStarted();

    void onProgress(int resourceId);

    void onPaymentMethodSelected(@Nullable CheckPromotionCodeResponse paymentMethod);

    void onLoadingFinished();
}
