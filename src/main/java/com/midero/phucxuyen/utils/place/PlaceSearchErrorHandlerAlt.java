/*
 * Handles an error from the place search stream in the same way. It logs the throwable's message
 * when there is one and gives the search listener the request-failure code.
 */
package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class PlaceSearchErrorHandlerAlt<T> implements Consumer<Throwable> {
    final PlaceInteractorImpl this$0;
    final GoogleApiService $apiService;
    final String $query;
    final String $token;
    final PlaceInteractorImpl.ISearchListener $callback;

    PlaceSearchErrorHandlerAlt(PlaceInteractorImpl placeInteractorImpl, GoogleApiService googleApiService, String query, String token, PlaceInteractorImpl.ISearchListener iSearchListener) {
        this.this$0 = placeInteractorImpl;
        this.$apiService = googleApiService;
        this.$query = query;
        this.$token = token;
        this.$callback = iSearchListener;
    }

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        // When getMessage returns null, nothing is logged, yet onError still runs.
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
        // The throwable itself is not passed on, so callers see one failure code for every cause.
        this.$callback.onError(ErrorCodes.INSTANCE.getRequestFailedCode());
    }
}
