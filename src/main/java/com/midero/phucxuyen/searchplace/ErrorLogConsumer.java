/*
 * An error consumer for RxJava streams that writes the throwable's message to the debug log.
 * Throwables without a message are dropped without logging.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer<T> implements Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable throwable) {

        if (throwable.getMessage() != null) {
            DebugLog.INSTANCE.debug(throwable.getMessage());
        }

    }
}
