/*
 * Handles the success value of the place search stream, using the search arguments and listener
 * captured at construction. A response with status OK becomes a list of places passed to
 * onSuccess. Any other status goes to onError with the request-failure code.
 */
package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.apihelper.model.SearchPlaceResponse;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Turns a place autocomplete response into a list of places for the search listener.
final class PlaceSearchResultHandler<T> implements Consumer<SearchPlaceResponse> {
    final PlaceInteractorImpl this$0;
    final GoogleApiService $apiService;
    final String $query;
    final String $token;
    final PlaceInteractorImpl.ISearchListener $callback;

    PlaceSearchResultHandler(PlaceInteractorImpl placeInteractorImpl, GoogleApiService googleApiService, String query, String token, PlaceInteractorImpl.ISearchListener iSearchListener) {
        this.this$0 = placeInteractorImpl;
        this.$apiService = googleApiService;
        this.$query = query;
        this.$token = token;
        this.$callback = iSearchListener;
    }

    @Override
    public final void accept(SearchPlaceResponse searchPlaceModel) {
        // A null response returns without calling the listener at all.
        if (searchPlaceModel != null) {
            // areEqual tolerates a null status, which counts as not OK and leads to onError.
            if (Intrinsics.areEqual((Object) searchPlaceModel.getStatus(), (Object) "OK")) {
                DebugLog.INSTANCE.debug("searchPlace: " + searchPlaceModel.toString());
                ArrayList<Place> places = new ArrayList<>();
                ArrayList<SearchPlaceResponse.Predictions> predictions = searchPlaceModel.getPredictions();
                // Missing predictions still produce onSuccess, with an empty list.
                if (predictions != null) {
                    int size = predictions.size();
                    for (int i = 0; i < size; i++) {
                        // Predictions without a place id are dropped. For example, three
                        // predictions where one has a null id yield two places, kept in their
                        // original order.
                        if (predictions.get(i).getPlaceId() != null) {
                            DebugLog.INSTANCE.debug("description: " + predictions.get(i).getDescription());
                            // Each place carries the prediction's place id and description and is
                            // marked with Place.Type.SEARCH and Place.Type.UNSAVED.
                            places.add(new Place(0, predictions.get(i).getPlaceId(), predictions.get(i).getDescription(), Place.Type.SEARCH, Place.Type.UNSAVED, "", null, null));
                        }
                    }
                }
                this.$callback.onSuccess(places);
                return;
            }
            this.$callback.onError(ErrorCodes.INSTANCE.getRequestFailedCode());
        }
    }
}
