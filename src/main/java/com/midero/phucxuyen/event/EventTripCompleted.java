package com.midero.phucxuyen.event;

/**
 * Evant tracking trip completed
 */
public final class EventTripCompleted {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public EventTripCompleted() {
    }
}
