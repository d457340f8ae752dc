/*
 * Handles a failed Rx stream for the presenter. It hides the view's progress indicator and logs
 * the error's message through DebugLog when the throwable has one.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer<Throwable> {
    final MapPresenter presenter;

    ErrorConsumer(MapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable th) {
        presenter.getView().hideProgress();
        String message = th.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
