package com.midero.phucxuyen.event;

/**
 * Evant tracking driver arrived
 */
public final class EventDriverArrived {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public EventDriverArrived() {
    }
}
