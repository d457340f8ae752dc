package com.midero.phucxuyen.utils;

import io.socket.client.Ack;

/**
 * Acknowledgement of a sent chat message; the result itself arrives as a send-message event.
 */
final class SendMessageAck implements Ack {
    public static final SendMessageAck INSTANCE = new SendMessageAck();

    @Override
    public final void call(Object... objects) {
        if (objects.length > 0) {
            DebugLog.INSTANCE.debug("send message callback");
        }
    }
}
