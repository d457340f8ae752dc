/*
 * Shared reactive error handler that logs a throwable's message at debug level and ignores
 * throwables whose message is null.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DebugLog;

final class LogThrowableConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final LogThrowableConsumer INSTANCE = new LogThrowableConsumer<>();

    LogThrowableConsumer() {
    }

    @Override
    public final void accept(Throwable it) {
        String message = it.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
