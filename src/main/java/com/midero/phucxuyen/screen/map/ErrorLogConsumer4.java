package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer4<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer4 INSTANCE = new ErrorLogConsumer4();

    @Override
    public final void accept(Throwable it) {
        String message = it.getMessage();
        // Errors whose message is null are dropped without any log line.
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
