package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.MideroApplication;

import io.socket.emitter.Emitter;

/**
 * Marks the application as reconnecting, so MainPresenter leaves the view as it is until the
 * socket is connected again.
 */
final class ReconnectingListener implements Emitter.Listener {
    public static final ReconnectingListener INSTANCE = new ReconnectingListener();

    @Override
    public final void call(Object... objArr) {
        DebugLog.INSTANCE.debug("reconnecting");
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setReConnectServer(true);
        }
    }
}
