/*
 * Socket listener that passes the first argument's text to debug logging; an empty argument array
 * throws.
 */
package com.midero.phucxuyen.utils;

import io.socket.emitter.Emitter;

final class SocketLogListener implements Emitter.Listener {
    public static final SocketLogListener INSTANCE = new SocketLogListener();

    @Override
    public final void call(Object... objArr) {
        DebugLog.INSTANCE.debug(objArr[0].toString());
    }
}
