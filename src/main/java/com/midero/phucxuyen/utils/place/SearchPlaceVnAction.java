/*
 * Completion step of a Vietnam place search: when run, it calls onComplete on the ISearchListener
 * it was built with. It carries no results and no error, so the listener learns only that the
 * stream ended.
 */
package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.GoogleApiService;

import io.reactivex.functions.Action;

/**
 * Forwards the end of the Vietnam place search to the listener's onComplete.
 */
final class SearchPlaceVnAction implements Action {
    final PlaceInteractorImpl this$0;
    final GoogleApiService $apiService;
    final String $query;
    final String $token;
    final PlaceInteractorImpl.ISearchListener $callback;

    /**
     * Every value is captured per call, so one instance serves one search.
     */
    SearchPlaceVnAction(PlaceInteractorImpl placeInteractorImpl, GoogleApiService googleApiService, String query, String token, PlaceInteractorImpl.ISearchListener iSearchListener) {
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
