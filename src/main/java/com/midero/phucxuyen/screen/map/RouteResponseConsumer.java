/*
 * Receives a geocoding response, logs it and stores it on the presenter. It then passes the
 * response, with the location and address captured at construction, to the callback's
 * onGeoCodingSuccess. The response is stored even when no callback is set.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;
import com.midero.phucxuyen.utils.DebugLog;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.functions.Consumer;

final class RouteResponseConsumer<T> implements Consumer<GeoCodingResponse> {
    @Override
    public final void accept(GeoCodingResponse routeResponse) {
          // toString on a null response throws before anything is stored.
          DebugLog.INSTANCE.debug(routeResponse.toString());
        MapPresenter.setGeoCodingResponse(presenter, routeResponse);
        MapInteractor.Callback routeCallback = callback;
        if (routeCallback != null) {
            routeCallback.onGeoCodingSuccess(routeResponse, latLng, address);
        }
    }

    RouteResponseConsumer(MapPresenter presenter, MapInteractor.Callback callback, LatLng latLng, String address) {
        super();
        this.presenter = presenter;
        this.callback = callback;
        this.latLng = latLng;
        this.address = address;
    }

    final MapInteractor.Callback callback;
    final MapPresenter presenter;
    final LatLng latLng;
    final String address;
}
