package com.midero.phucxuyen.utils.place;

import io.reactivex.functions.Action;

/**
 * Holds the listener so each login request reports completion to its own caller.
 */
final class LoginSubscribeAction implements Action {
    final PlaceInteractorImpl.ILoginListener listener;

    LoginSubscribeAction(PlaceInteractorImpl.ILoginListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onComplete();
    }
}
