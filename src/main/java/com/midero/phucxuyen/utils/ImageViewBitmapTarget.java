/*
 * Glide target that takes a loaded bitmap and shows it in the ImageView given at construction,
 * skipping the call when that view is null.
 */
package com.midero.phucxuyen.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImageViewBitmapTarget extends SimpleTarget<Bitmap> {
    final ImageView imageView;

    ImageViewBitmapTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NotNull Bitmap bitmap, @NotNull GlideAnimation<? super Bitmap> glideAnimation) {
        // The checks reject a null bitmap or animation with an exception before the view is
        // touched.
        Intrinsics.checkParameterIsNotNull(bitmap, "resource");
        Intrinsics.checkParameterIsNotNull(glideAnimation, "glideAnimation");
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
