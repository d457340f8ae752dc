/*
 * Error handler for the forgot-password verification stream. It logs the throwable's message
 * through DebugLog and skips throwables that have no message; one shared instance is used.
 */
package com.midero.phucxuyen.screen.verifycode;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ForgotErrorConsumer<T> implements Consumer<Throwable> {

    public static final ForgotErrorConsumer instance = new ForgotErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        String message = it.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
