/*
 * Acknowledgement for a cancel-trip emit: logs success only when the first reply argument's text
 * is exactly "yes"; any other value does nothing.
 */
package com.midero.phucxuyen.utils;

import io.socket.client.Ack;

import kotlin.jvm.internal.Intrinsics;

final class CancelTripCallback implements Ack {
    public static final CancelTripCallback INSTANCE = new CancelTripCallback();

    @Override
    public final void call(Object... objects) {
        // An empty reply array throws here.
        if (Intrinsics.areEqual((Object) objects[0].toString(), (Object) "yes")) {
            DebugLog.INSTANCE.debug("request cancel trip success");
        }
    }
}
