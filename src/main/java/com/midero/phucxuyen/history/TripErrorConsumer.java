/*
 * The error handler for the trip detail request. It writes the throwable's message to the debug
 * log and ignores throwables that have no message; callers share the single INSTANCE.
 */
package com.midero.phucxuyen.history;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class TripErrorConsumer<T> implements Consumer<Throwable> {

    public static final TripErrorConsumer INSTANCE = new TripErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
