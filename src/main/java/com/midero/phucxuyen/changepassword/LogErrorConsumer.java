/*
 * Shared error consumer for the verify-password request. It logs the throwable's message to
 * DebugLog, skips a null message and leaves the view untouched.
 */
package com.midero.phucxuyen.changepassword;

import com.midero.phucxuyen.utils.DebugLog;

final class LogErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer<>();

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
