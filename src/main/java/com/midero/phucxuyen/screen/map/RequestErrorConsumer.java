/*
 * Logs a throwable's message through DebugLog and drops throwables whose message is null. The
 * consumer holds no state, so one INSTANCE is built in the static initializer and shared.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class RequestErrorConsumer<T> implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }

    RequestErrorConsumer() {
        super();
    }

    public static final RequestErrorConsumer INSTANCE;

    static {
        RequestErrorConsumer consumer = new RequestErrorConsumer();
        INSTANCE = consumer;
    }
}
