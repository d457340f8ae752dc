/*
 * RxJava action that calls the interactor callback's onReady. A null callback turns the action
 * into a no-op.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.functions.Action;

final class ReadyCallbackAction implements Action {
    @Override
    public final void run() {
        MapInteractor.Callback readyCallback = callback;
        if (readyCallback != null) {
            readyCallback.onReady();
        }

    }

    ReadyCallbackAction(MapInteractor.Callback callback) {
        super();
        this.callback = callback;
    }

    final MapInteractor.Callback callback;
}
