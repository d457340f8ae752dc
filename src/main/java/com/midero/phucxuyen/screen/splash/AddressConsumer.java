/*
 * Receives the geocoding response that resolveAddressFromLocation delivers on the main thread and
 * hands any non-null response to SplashPresenter.extractProvince; a null response is dropped.
 */
package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;

import io.reactivex.functions.Consumer;

final class AddressConsumer<T> implements Consumer<GeoCodingResponse> {
    final SplashPresenter presenter;

    AddressConsumer(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(GeoCodingResponse geoCodingResponse) {
        if (geoCodingResponse != null) {
            this.presenter.extractProvince(geoCodingResponse);
        }
    }
}
