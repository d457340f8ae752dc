/*
 * Logs a failed delete-notification request: the error's message goes to DebugLog when present,
 * and errors with a null message produce no output.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.utils.DebugLog;
import io.reactivex.functions.Consumer;

final class DeleteErrorConsumer<T> implements Consumer<Throwable> {

    public static final DeleteErrorConsumer INSTANCE = new DeleteErrorConsumer();

    DeleteErrorConsumer() {

    }

    @Override
    public final void accept(Throwable error) {
        String message = error.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }
}
