/*
 * Gson model of the terms reply: linkPolicy takes the "link_policy" value and stays null when the
 * reply lacks it, and toString prints only that field.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reply of terms: the link of the terms and policy page.
 */
public final class TermResponse {
    @SerializedName("link_policy")
    @Expose
    @Nullable
    private String linkPolicy;

    @Nullable
    public final String getLinkPolicy() {
        return this.linkPolicy;
    }

    @Override
    @NotNull
    public String toString() {
        return "TermResponse(" + "linkPolicy=" + this.linkPolicy + ')';
    }
}
