/*
 * Error handler for the activation request stream. It logs the throwable's message through
 * DebugLog and ignores throwables that have no message; one shared instance is used.
 */
package com.midero.phucxuyen.screen.verifycode;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ActivateErrorConsumer<T> implements Consumer<Throwable> {

    public static final ActivateErrorConsumer instance = new ActivateErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        String message = it.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
