package com.midero.phucxuyen.event;

/**
 * Evant tracking trip is started
 */
public final class EventTripStarted {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public EventTripStarted() {
    }
}
