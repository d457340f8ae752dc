package com.midero.phucxuyen.model.interactor.ratedriver;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

/**
 * Shared handler for thrown errors: it logs the message only, so onError is never called for them.
 */
final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug( message);
        }

    }
}
