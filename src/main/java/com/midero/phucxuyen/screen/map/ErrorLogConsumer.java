/*
 * Logs an Rx error's message through DebugLog, with a shared INSTANCE serving as the error
 * consumer; errors that carry no message are dropped without logging.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DebugLog;
import io.reactivex.functions.Consumer;

final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    ErrorLogConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        String message = th.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
