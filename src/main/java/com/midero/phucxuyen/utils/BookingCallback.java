/*
 * Socket.IO acknowledgement for a booking emit that only writes a debug line when the server's
 * reply carries at least one argument.
 */
package com.midero.phucxuyen.utils;

import io.socket.client.Ack;

final class BookingCallback implements Ack {
    public static final BookingCallback INSTANCE = new BookingCallback();

    @Override
    public final void call(Object... objects) {
        if (objects.length > 0) {
            DebugLog.INSTANCE.debug("booking callback");
        }
    }
}
