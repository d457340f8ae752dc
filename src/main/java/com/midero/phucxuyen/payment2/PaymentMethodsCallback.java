/*
 * Single callback that delivers a non-null list of loaded Place objects.
 */
package com.midero.phucxuyen.payment2;

import com.midero.phucxuyen.apihelper.model.Place;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface PaymentMethodsCallback {
    void onPaymentMethodsLoaded(@NotNull ArrayList<Place> places);
}
