/*
 * Logs a failed notification-list request by sending the error's message to DebugLog, skipping
 * errors whose message is null.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.utils.DebugLog;
import io.reactivex.functions.Consumer;

final class LoadErrorConsumer<T> implements Consumer<Throwable> {

    public static final LoadErrorConsumer INSTANCE = new LoadErrorConsumer();

    LoadErrorConsumer() {

    }

    @Override
    public final void accept(Throwable error) {
        String message = error.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
