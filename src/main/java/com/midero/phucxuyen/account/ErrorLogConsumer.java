/*
 * RxJava error consumer shared through INSTANCE. It writes the throwable's message to
 * DebugLog.debug and drops errors that have a null message.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
