/*
 * Error handler for the wallet request. It logs the throwable's message when there is one, then
 * calls the listener's onError with the fixed requestFailedCode. WalletInfoNextConsumer reports
 * server refusals through the same onError, with the server's own code when it sends one.
 */
package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

/**
 * A failed wallet request reaches the listener as requestFailedCode with the error's message.
 */
final class WalletInfoErrorConsumer implements Consumer<Throwable> {
    final PlaceInteractorImpl.IGetWalletInfoListener listener;

    WalletInfoErrorConsumer(PlaceInteractorImpl.IGetWalletInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
        listener.onError(ErrorCodes.INSTANCE.getRequestFailedCode(), message);
    }
}
