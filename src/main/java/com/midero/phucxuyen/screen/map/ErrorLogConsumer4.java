package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer4<T> implements Consumer<Throwable> {
    final TripStatusTracker.TripStatusListener listener;

    ErrorLogConsumer4(TripStatusTracker.TripStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Throwable it) {
        String message = it.getMessage();
        // Errors whose message is null are not logged; each error reaches the listener, when one is
        // set, as requestFailedCode.
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
        if (this.listener != null) {
            this.listener.onError(ErrorCodes.INSTANCE.getRequestFailedCode(), message);
        }
    }
}
