/*
 * Socket listener that ignores its arguments and posts a sticky EventPaymentDone on the default
 * EventBus, so subscribers that register later still get the latest one.
 */
package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.event.EventPaymentDone;

import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;

final class DisconnectListener implements Emitter.Listener {
    public static final DisconnectListener INSTANCE = new DisconnectListener();

    @Override
    public final void call(Object... objArr) {
        DebugLog.INSTANCE.debug("disconnectdListener");
        EventBus.getDefault().postSticky(new EventPaymentDone());
    }
}
