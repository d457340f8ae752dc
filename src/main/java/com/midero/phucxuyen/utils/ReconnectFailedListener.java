/*
 * One shared instance writes one debug line on each call and ignores all event arguments.
 */
package com.midero.phucxuyen.utils;

import io.socket.emitter.Emitter;

/**
 * Logs that the socket gave up reconnecting.
 */
final class ReconnectFailedListener implements Emitter.Listener {
    public static final ReconnectFailedListener INSTANCE = new ReconnectFailedListener();

    @Override
    public final void call(Object... objArr) {
        DebugLog.INSTANCE.debug("reconnect_failed");
    }
}
