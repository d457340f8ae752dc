/*
 * Handles a nearby-places response. With status OK it logs the response and shows its results on
 * the view; any other status logs a fixed debug message.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.AllPlacesNearResponse;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class PredictionsConsumer<T> implements Consumer<AllPlacesNearResponse> {
    final SearchPlacePresenter presenter;

    PredictionsConsumer(SearchPlacePresenter predictionsPresenter) {
        super();
        presenter = predictionsPresenter;
    }

    @Override
    public final void accept(AllPlacesNearResponse allPlacesNearResponse) {
        // A null response, or an OK response with null results, leaves the view unchanged.
        if (allPlacesNearResponse != null) {
            if (Intrinsics.areEqual((Object) allPlacesNearResponse.getStatus(), (Object) "OK")) {
                DebugLog.INSTANCE.debug(allPlacesNearResponse.toString());

                ArrayList<AllPlacesNearResponse.Results> results = allPlacesNearResponse.getResults();
                if (results != null) {
                    // The results list is passed on as is, even when it is empty.
                    presenter.getView().showNearbyPlaces(results);

                }
            } else {
                DebugLog.INSTANCE.debug("Đ có địa điểm nào ở gần");
            }
        }
    }
}
