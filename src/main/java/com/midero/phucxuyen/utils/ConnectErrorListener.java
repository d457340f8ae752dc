/*
 * Socket.IO listener whose one shared, stateless instance writes the connect_error payload to the
 * debug log.
 */
package com.midero.phucxuyen.utils;

import io.socket.emitter.Emitter;

/**
 * Logs a failed connection attempt.
 */
final class ConnectErrorListener implements Emitter.Listener {
    public static final ConnectErrorListener INSTANCE = new ConnectErrorListener();

    @Override
    public final void call(Object... objArr) {
        // Only the first argument is read, and it must be present and non-null.
        DebugLog.INSTANCE.debug("connect_error: " + objArr[0].toString());
    }
}
