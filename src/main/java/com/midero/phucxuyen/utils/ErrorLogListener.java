package com.midero.phucxuyen.utils;

import io.socket.emitter.Emitter;

/**
 * Logs the payload of the socket's error event.
 */
final class ErrorLogListener implements Emitter.Listener {
    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    @Override
    public final void call(Object... objArr) {
        // An empty call or a null first argument throws here.
        DebugLog.INSTANCE.debug("error: " + objArr[0].toString());
    }
}
