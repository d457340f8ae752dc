/*
 * Socket listener that ignores its arguments and posts a sticky EventRideRated on the default
 * EventBus; a later subscriber still receives the latest one.
 */
package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.event.EventRideRated;

import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;

final class EventForwardListener implements Emitter.Listener {
    public static final EventForwardListener INSTANCE = new EventForwardListener();

    @Override
    public final void call(Object... objArr) {
        EventBus.getDefault().postSticky(new EventRideRated());
    }
}
