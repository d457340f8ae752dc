package com.midero.phucxuyen.utils;

import io.socket.emitter.Emitter;

/**
 * Notes a socket error; ErrorLogListener logs its payload.
 */
final class ErrorListener implements Emitter.Listener {
    public static final ErrorListener INSTANCE = new ErrorListener();

    @Override
    public final void call(Object... objArr) {
        DebugLog.INSTANCE.debug("socket error");
    }
}
