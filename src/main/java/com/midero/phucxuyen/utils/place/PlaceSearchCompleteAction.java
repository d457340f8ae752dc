package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.GoogleApiService;

import io.reactivex.functions.Action;

/**
 * Forwards completion of the place search stream to the listener's onComplete. It runs as doFinally,
 * so also after an error or a dispose.
 */
final class PlaceSearchCompleteAction implements Action {
    final PlaceInteractorImpl this$0;
    final GoogleApiService $apiService;
    final String $query;
    final String $token;
    final PlaceInteractorImpl.ISearchListener $callback;

    PlaceSearchCompleteAction(PlaceInteractorImpl placeInteractorImpl, GoogleApiService googleApiService, String query, String token, PlaceInteractorImpl.ISearchListener iSearchListener) {
        this.this$0 = placeInteractorImpl;
        this.$apiService = googleApiService;
        this.$query = query;
        this.$token = token;
        this.$callback = iSearchListener;
    }

    @Override
    public final void run() {
        this.$callback.onComplete();
    }
}
