/*
 * Immutable holder for an integer error code, fixed by the constructor and read back through a
 * getter or printed by toString.
 */
package com.midero.phucxuyen.apihelper.model;

import org.jetbrains.annotations.NotNull;

public final class EventNewClientError {
    private final int errorCode;

    public EventNewClientError(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    @Override
    @NotNull
    public String toString() {
        return "EventNewClientError{errorCode=" + this.errorCode + '}';
    }
}
