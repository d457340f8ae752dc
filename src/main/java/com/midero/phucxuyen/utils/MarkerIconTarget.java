/*
 * Glide target that turns a loaded bitmap into a map marker icon on the held MarkerOptions and
 * then tells the ImageLoader callback that loading has finished.
 */
package com.midero.phucxuyen.utils;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MarkerIconTarget extends SimpleTarget<Bitmap> {
    final MarkerOptions markerOptions;
    final ImageLoader.Callback callback;

    MarkerIconTarget(MarkerOptions markerOptions, ImageLoader.Callback callback) {
        this.markerOptions = markerOptions;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NotNull Bitmap bitmap, @NotNull GlideAnimation<? super Bitmap> glideAnimation) {
        Intrinsics.checkParameterIsNotNull(bitmap, "resource");
        Intrinsics.checkParameterIsNotNull(glideAnimation, "glideAnimation");
        // Setting the icon before onComplete means the callback sees options that already carry
        // it; neither field is null-checked, so a null one throws.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        callback.onComplete();
    }
}
