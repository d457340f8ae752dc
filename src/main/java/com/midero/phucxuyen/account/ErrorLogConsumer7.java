/*
 * RxJava error consumer exposed as INSTANCE. Its accept sends the throwable's message to
 * DebugLog.debug whenever that message is not null.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer7<T> implements Consumer<Throwable> {
    final public static ErrorLogConsumer7 INSTANCE = new ErrorLogConsumer7();

    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
