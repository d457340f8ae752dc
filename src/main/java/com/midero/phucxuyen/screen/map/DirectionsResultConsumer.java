/*
 * Delivers a news reply to the map view: a success code of 1 shows the data, and any other or
 * missing success code shows the error code and message. A null reply, or a failure without an
 * error code, shows nothing.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.NewsResponse;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

final class DirectionsResultConsumer<T> implements Consumer<ApiResponse<NewsResponse>> {
    final MapPresenter mapPresenter;

    DirectionsResultConsumer(MapPresenter mapPresenter) {
        this.mapPresenter = mapPresenter;
    }

    @Override
    public final void accept(ApiResponse<NewsResponse> it) {
        if (it != null) {
            Integer success = it.getSuccess();
            if (success != null && success == 1) {
                mapPresenter.getView().showNews(it.getData());
            } else {
                Integer errorCode = it.getErrorCode();
                if (errorCode != null) {
                    // Unboxing happens only after the null check, so a reply without an error code
                    // is dropped rather than throwing.
                    int errorCodeInt = errorCode;
                    mapPresenter.getView().showError(errorCodeInt, it.getMessage());
                }
            }
        }
    }
}
