package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.event.EventTripCompleted;

import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;

/**
 * The server's auth-client event: the account signed in elsewhere. Posts EventTripCompleted, on
 * which MainPresenter signs this device out.
 */
final class AuthClientListener implements Emitter.Listener {
    public static final AuthClientListener INSTANCE = new AuthClientListener();

    @Override
    public final void call(Object... objArr) {
        DebugLog.INSTANCE.debug("auth-client");
        EventBus.getDefault().post(new EventTripCompleted());
    }
}
