/*
 * Logs the failure message of the last-trip request and does nothing else. A throwable without a
 * message leaves no trace, and the view gets no call.
 */
package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class LastTripErrorConsumer<T> implements Consumer<Throwable> {
    public static final LastTripErrorConsumer INSTANCE = new LastTripErrorConsumer<>();

    LastTripErrorConsumer() {
    }

    @Override
    public final void accept(Throwable re) {
        String msg = re.getMessage();
        if (msg != null) {
            DebugLog.INSTANCE.debug(msg);
        }
    }
}
