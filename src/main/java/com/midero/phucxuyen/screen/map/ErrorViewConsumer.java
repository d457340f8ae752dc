/*
 * Handles a failed route request: it logs the message when there is one, hides loading, reports
 * the route failure to the view and enables retry.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ErrorViewConsumer<T> implements Consumer<Throwable> {
    final MapPresenter mapPresenter;

    ErrorViewConsumer(MapPresenter mapPresenter) {
        this.mapPresenter = mapPresenter;
    }

    @Override
    public final void accept(Throwable t) {
        String errorMessage = t.getMessage();
        if (errorMessage != null) {
            DebugLog.INSTANCE.debug(errorMessage);
        }
        // These view calls run whether or not the throwable carries a message.
        mapPresenter.getView().hideLoading();
        mapPresenter.getView().onRouteFailed();
        mapPresenter.getView().setRetryEnabled(true);
    }
}
