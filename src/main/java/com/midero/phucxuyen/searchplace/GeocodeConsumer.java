/*
 * Handles a geocoding response for one given point. With status OK it shows the first result's
 * formatted address and place id together with that point; any other status stops the view's
 * refresh indicator.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class GeocodeConsumer<T> implements Consumer<GeoCodingResponse> {

    final LatLng latLng;
    final SearchPlacePresenter presenter;

    GeocodeConsumer(SearchPlacePresenter searchPlacePresenter, LatLng LatLng) {
        super();
        presenter = searchPlacePresenter;
        latLng = LatLng;
    }

    @Override
    public final void accept(GeoCodingResponse response) {
        if (Intrinsics.areEqual((Object) response.getStatus(), (Object) "OK")) {
            List<GeoCodingResponse.Results> results = response.getResults();
            if (results != null) {
                // Only the first result is read, so the list must hold at least one entry when the
                // status is OK.
                String address = results.get(0).getFormattedAddress();
                String placeId = results.get(0).getPlaceId();
                // If either value is null, nothing is shown and the refresh indicator is left as
                // it was.
                if (address != null && placeId != null) {
                    presenter.getView().showAddress(latLng, address, placeId);
                }
            }
        } else {
            presenter.getView().setRefreshing(false);
        }
    }
}
