/*
 * Success handler for the same lookup. Each LatLngRevertFromPlaceId the stream emits goes straight
 * to the listener's onSuccess. Unlike the ApiResponse handlers, it has no success flag or error
 * code to check, so anything the stream emits counts as a result.
 */
package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.apihelper.model.LatLngRevertFromPlaceId;

import io.reactivex.functions.Consumer;

/**
 * Hands the place details, coordinates included, to the listener as they came.
 */
final class LatLngSuccessConsumer implements Consumer<LatLngRevertFromPlaceId> {
    final PlaceInteractorImpl this$0;
    final GoogleApiService $apiService;
    final PlaceInteractorImpl.IGetLatLngListener $callback;

    LatLngSuccessConsumer(PlaceInteractorImpl placeInteractorImpl, GoogleApiService googleApiService, PlaceInteractorImpl.IGetLatLngListener listener) {
        this.this$0 = placeInteractorImpl;
        this.$apiService = googleApiService;
        this.$callback = listener;
    }

    @Override
    public final void accept(LatLngRevertFromPlaceId latLngRevertFromPlaceId) {
        this.$callback.onSuccess(latLngRevertFromPlaceId);
    }
}
