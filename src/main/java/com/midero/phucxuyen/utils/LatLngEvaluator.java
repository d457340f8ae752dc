/*
 * Property-animator evaluator that moves a map position along a straight line by interpolating
 * latitude and longitude linearly.
 */
package com.midero.phucxuyen.utils;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LatLngEvaluator implements TypeEvaluator<LatLng> {

    @NotNull
    @Override
    public LatLng evaluate(float fraction, @NotNull LatLng startPoint, @NotNull LatLng endPoint) {
        Intrinsics.checkParameterIsNotNull(startPoint, "startPoint");
        Intrinsics.checkParameterIsNotNull(endPoint, "endPoint");
        // For example, fraction 0.25 from (10, 100) to (20, 140) gives (12.5, 110).
        double lat = (endPoint.latitude - startPoint.latitude) * fraction + startPoint.latitude;
        double lng = (endPoint.longitude - startPoint.longitude) * fraction + startPoint.longitude;
        return new LatLng(lat, lng);
    }
}
