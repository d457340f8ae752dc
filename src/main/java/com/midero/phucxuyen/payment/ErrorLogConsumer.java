/*
 * Shared stateless failure handler for the create-order stream: it logs the throwable's message,
 * and logs nothing at all when that message is null.
 */
package com.midero.phucxuyen.payment;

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
