package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

/**
 * One shared stateless instance. Errors are only logged, so the listener hears nothing when the
 * request fails.
 */
final class WalletInfoErrorConsumer implements Consumer<Throwable> {
    public static final WalletInfoErrorConsumer instance = new WalletInfoErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
