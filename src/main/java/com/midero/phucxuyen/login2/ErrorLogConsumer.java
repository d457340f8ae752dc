/*
 * Error handler for the password-reset stream that logs each failure's message as a custom
 * "forget" event. A throwable whose message is null is dropped without being logged.
 */
package com.midero.phucxuyen.login2;

import com.midero.phucxuyen.utils.AnswersLogger;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    ErrorLogConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        String message = th.getMessage();
        if (message != null) {
            AnswersLogger.instance.logCustomEvent("forget", "msg", message);
        }
    }
}
