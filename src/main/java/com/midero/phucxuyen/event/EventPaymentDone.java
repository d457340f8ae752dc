package com.midero.phucxuyen.event;

/**
 * Event Payment Done
 */
public final class EventPaymentDone {
    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public EventPaymentDone() {
    }
}
