/*
 * Socket listener that logs a line and posts a sticky EventDriverArrived on the default EventBus,
 * so a subscriber that registers later still gets it.
 */
package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.event.EventDriverArrived;

import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;

final class SocketConnectedListener implements Emitter.Listener {
    public static final SocketConnectedListener INSTANCE = new SocketConnectedListener();

    @Override
    public final void call(Object... objArr) {
        DebugLog.INSTANCE.debug("connected");
        EventBus.getDefault().postSticky(new EventDriverArrived());
    }
}
