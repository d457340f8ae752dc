/*
 * Error handler for the change-password stream that writes the throwable's message to the debug
 * log; a throwable without a message is dropped unlogged.
 */
package com.midero.phucxuyen.changepassword2;

import com.midero.phucxuyen.utils.DebugLog;

final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    ErrorLogConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
