package com.midero.phucxuyen.apihelper.model;

/**
 * Carries no data.
 */

public final class SpareModel {

    /**
     * Takes no arguments and sets nothing, so every instance is interchangeable.
     */
    public SpareModel() {
    }
}
