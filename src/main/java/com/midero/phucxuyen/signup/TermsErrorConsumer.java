/*
 * Shared error handler for the terms request that logs the throwable's message when there is one
 * and tells the view nothing.
 */
package com.midero.phucxuyen.signup;

import com.midero.phucxuyen.utils.DebugLog;

final class TermsErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final TermsErrorConsumer INSTANCE;

    @Override
    public final void accept(Throwable throwable) {
        String err = throwable.getMessage();
        if (err != null) {
            DebugLog.INSTANCE.debug(err);
        }

    }

    static {
        TermsErrorConsumer consumer = new TermsErrorConsumer();
        INSTANCE = consumer;
    }
}
