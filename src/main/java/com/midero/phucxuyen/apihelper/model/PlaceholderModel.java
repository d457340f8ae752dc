package com.midero.phucxuyen.apihelper.model;

/**
 * Carries no data.
 */

public final class PlaceholderModel {

    /**
     * Takes no arguments and sets nothing, so every instance is interchangeable.
     */
    public PlaceholderModel() {
    }
}
