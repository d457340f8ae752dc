/*
 * Stateless error consumer that writes a throwable's message to the debug log and drops throwables
 * without a message. Its single shared INSTANCE is built in the static initializer.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer2<T> implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
                    if(message != null) {
                    DebugLog.INSTANCE.debug(message);
                }
    }

    ErrorLogConsumer2() {
        super();
    }

    public static final ErrorLogConsumer2 INSTANCE;

    static {
        ErrorLogConsumer2 consumer = new ErrorLogConsumer2();
        INSTANCE = consumer;
    }
}
