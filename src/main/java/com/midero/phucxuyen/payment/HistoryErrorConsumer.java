/*
 * Shared stateless failure handler for history requests: it logs the throwable's message, skips
 * throwables whose message is null, and never touches the view.
 */
package com.midero.phucxuyen.payment;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class HistoryErrorConsumer<T> implements Consumer<Throwable> {
    public static final HistoryErrorConsumer INSTANCE = new HistoryErrorConsumer();

    HistoryErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        String message = th.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
