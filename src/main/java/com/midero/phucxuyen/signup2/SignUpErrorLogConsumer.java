/*
 * Stateless RxJava error consumer, shared through INSTANCE, that writes a throwable's message to
 * DebugLog; a throwable with a null message produces no log line.
 */
package com.midero.phucxuyen.signup2;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class SignUpErrorLogConsumer<T> implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable t) {
        String message = t.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }

    public static final SignUpErrorLogConsumer INSTANCE = new SignUpErrorLogConsumer<>();

    SignUpErrorLogConsumer() {
    }
}
