/*
 * The error handler for the history page request. It writes the throwable's message to the debug
 * log and skips throwables that have no message; callers share the single INSTANCE.
 */
package com.midero.phucxuyen.history;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class HistoryErrorConsumer<T> implements Consumer<Throwable> {

    public static final HistoryErrorConsumer INSTANCE = new HistoryErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
