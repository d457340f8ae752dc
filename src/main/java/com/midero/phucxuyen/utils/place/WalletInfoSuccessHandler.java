package com.midero.phucxuyen.utils.place;

import io.reactivex.functions.Action;

/**
 * Holds the listener so each fetchDetails call reports completion to its own caller.
 */
final class WalletInfoSuccessHandler implements Action {
    final PlaceInteractorImpl.IGetWalletInfoListener listener;

    WalletInfoSuccessHandler(PlaceInteractorImpl.IGetWalletInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onComplete();
    }
}
