package com.midero.phucxuyen.event;

/**
 * Evant tracking ride rated
 */
public final class EventRideRated {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public EventRideRated() {
    }
}
