/*
 * Error handler for a coordinate lookup stream. Each throwable it receives goes unchanged to the
 * IGetLatLngListener it was built with. Unlike the login, removal and wallet error handlers, it
 * adds no error code and logs nothing.
 */
package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.GoogleApiService;

import io.reactivex.functions.Consumer;

/**
 * Hands a failed place lookup's throwable to the listener.
 */
final class LatLngErrorConsumer implements Consumer<Throwable> {
    final PlaceInteractorImpl this$0;
    final GoogleApiService $apiService;
    final PlaceInteractorImpl.IGetLatLngListener $callback;

    LatLngErrorConsumer(PlaceInteractorImpl placeInteractorImpl, GoogleApiService googleApiService, PlaceInteractorImpl.IGetLatLngListener listener) {
        this.this$0 = placeInteractorImpl;
        this.$apiService = googleApiService;
        this.$callback = listener;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.$callback.onError(throwable);
    }
}
