/*
 * Pairs a nullable text with a boolean flag. Both are set by the constructor and can be changed
 * later through setters, and neither has a JSON mapping.
 */
package com.midero.phucxuyen.apihelper.model;

import org.jetbrains.annotations.Nullable;

public final class TextFlag {
    private @Nullable String text;
    private boolean flag;

    public TextFlag(@Nullable String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    public final @Nullable String getText() {
        return this.text;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final boolean isFlag() {
        return this.flag;
    }
}
