/*
 * Logs a failed notification-detail request by sending the error's message to DebugLog, skipping
 * errors whose message is null.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.utils.DebugLog;
import io.reactivex.functions.Consumer;

final class DetailErrorConsumer<T> implements Consumer<Throwable> {

    public static final DetailErrorConsumer INSTANCE = new DetailErrorConsumer();

    DetailErrorConsumer() {

    }

    @Override
    public final void accept(Throwable error) {
        String message = error.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
