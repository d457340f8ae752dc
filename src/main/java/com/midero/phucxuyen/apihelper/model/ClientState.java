/*
 * Mutable holder for a count, an optional label and an enabled flag. The constructor sets all
 * three together, and each can then be changed on its own through its setter.
 */
package com.midero.phucxuyen.apihelper.model;

import org.jetbrains.annotations.Nullable;

public final class ClientState {

    private int count;
    @Nullable
    private String label;
    private boolean enabled;

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    public final void setLabel(@Nullable String value) {
        this.label = value;
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * The label may be null, and count and enabled are stored as given, negative counts included.
     */
    public ClientState(boolean enabled, int count, @Nullable String label) {
        super();
        this.enabled = enabled;
        this.count = count;
        this.label = label;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
