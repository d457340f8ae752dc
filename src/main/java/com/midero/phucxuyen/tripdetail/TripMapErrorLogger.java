/*
 * Consumer that writes a throwable's message to DebugLog and ignores throwables without one; it
 * keeps no state, so the static instance can be shared.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class TripMapErrorLogger<T> implements Consumer<Throwable> {
    TripMapErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        String message = it.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }

    public static final TripMapErrorLogger instance = new TripMapErrorLogger();

}
