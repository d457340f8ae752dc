/*
 * Socket.IO listener whose one shared, stateless instance writes the first reconnect_error
 * argument to the debug log.
 */
package com.midero.phucxuyen.utils;

import io.socket.emitter.Emitter;

/**
 * Logs a failed reconnection attempt.
 */
final class ReconnectErrorListener implements Emitter.Listener {
    public static final ReconnectErrorListener INSTANCE = new ReconnectErrorListener();

    @Override
    public final void call(Object... objArr) {
        // Calls toString on objArr[0], so the event must carry a non-null first argument.
        DebugLog.INSTANCE.debug("reconnect_error: " + objArr[0].toString());
    }
}
