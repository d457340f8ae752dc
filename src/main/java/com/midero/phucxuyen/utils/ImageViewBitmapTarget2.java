package com.midero.phucxuyen.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import c.a.a.h.a.GlideAnimation;
import c.a.a.h.b.SimpleTarget;

import g.l.b.Intrinsics;

import k.c.a.NotNull;

public final class ImageViewBitmapTarget2 extends SimpleTarget<Bitmap> {
    final ImageView imageView;

    ImageViewBitmapTarget2(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NotNull Bitmap bitmap, @NotNull GlideAnimation<? super Bitmap> glideAnimation) {
        Intrinsics.checkParameterIsNotNull(bitmap, "resource");
        Intrinsics.checkParameterIsNotNull(glideAnimation, "glideAnimation");
        ImageView imageView = this.imageView;
        // A null view given at construction means the finished bitmap is discarded, not an
        // exception.
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
