package com.midero.phucxuyen.utils.place;

import io.reactivex.functions.Action;

/**
 * Holds the listener so each initialize call reports completion to its own caller.
 */
final class GetConfigSubscribeAction implements Action {
    final PlaceInteractorImpl.IGetConfigListener listener;

    GetConfigSubscribeAction(PlaceInteractorImpl.IGetConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onComplete();
    }
}
