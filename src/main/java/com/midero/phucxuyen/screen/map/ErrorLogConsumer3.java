/*
 * Shared reactive error handler that writes a throwable's message to the debug log and skips
 * throwables whose message is null.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DebugLog;

final class ErrorLogConsumer3<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogConsumer3 INSTANCE = new ErrorLogConsumer3<>();

    ErrorLogConsumer3() {
    }

    @Override
    public final void accept(Throwable e) {
        String message = e.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
