package com.midero.phucxuyen.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Loads images from URLs with Glide, as bitmaps, into image views or marker icons.
 */
object ImageLoader {

    /**
     * Told when a marker icon has been loaded and set on its options.
     */
    interface Callback {
        fun onComplete()
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView?) {
        Glide.with(context).load(url).asBitmap().into(ImageViewBitmapTarget(imageView))
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView?, placeholderId: Int, errorId: Int) {
        Glide.with(context).load(url).asBitmap().placeholder(placeholderId).error(errorId)
            .into(ImageViewBitmapTarget2(imageView))
    }

    /**
     * Sets the loaded image as the marker options' icon, then calls back. A failed load never
     * calls back.
     */
    fun loadMarker(context: Context, url: String, options: MarkerOptions, mapZoom: Int, callback: Callback) {
        Glide.with(context).load(url).asBitmap().into(MarkerIconTarget(options, callback))
    }
}
