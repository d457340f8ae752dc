package com.midero.phucxuyen.screen.map;

import com.google.android.gms.maps.model.LatLng;
import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The address lookups the map screen asks for: the address of a position on the map, reported to a
 * callback together with the position and the address it was asked with.
 */
public interface MapInteractor {
    void lookupAddress(@NotNull LatLng latLng, @Nullable String address, @Nullable Callback callback);

    interface Callback {
        void onGeoCodingSuccess(@NotNull GeoCodingResponse response, @NotNull LatLng latLng, @Nullable String address);

        void onError(@NotNull Throwable throwable);

        /** The lookup ended, with or without an answer. */
        void onReady();
    }
}
