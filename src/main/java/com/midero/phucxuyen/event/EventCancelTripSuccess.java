/*
 * Immutable event carrying the integer code of a successful trip cancellation; toString renders it
 * as, for example, EventCancelTripSuccess{code=200}.
 */
package com.midero.phucxuyen.event;

import org.jetbrains.annotations.NotNull;

public final class EventCancelTripSuccess {
    private final int code;

    public EventCancelTripSuccess(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    @Override
    @NotNull
    public String toString() {
        return "EventCancelTripSuccess{code=" + this.code + '}';
    }
}
