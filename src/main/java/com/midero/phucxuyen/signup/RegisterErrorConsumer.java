/*
 * Shared error handler for the register request that only logs a non-null throwable message. The
 * view gets no message, only the hidden progress from doFinally.
 */
package com.midero.phucxuyen.signup;

import com.midero.phucxuyen.utils.DebugLog;

final class RegisterErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final RegisterErrorConsumer INSTANCE;

    @Override
    public final void accept(Throwable throwable) {
        String err = throwable.getMessage();
        if (err != null) {
            DebugLog.INSTANCE.debug(err);
        }

    }

    static {
        RegisterErrorConsumer consumer = new RegisterErrorConsumer();
        INSTANCE = consumer;
    }
}
