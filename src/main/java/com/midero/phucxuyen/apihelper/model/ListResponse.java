package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Reply of chat: one page of the messages of a trip.
 */
public final class ListResponse {
    @SerializedName("list")
    @Expose
    @Nullable
    private ArrayList<MessageChat> list;

    @Nullable
    public final ArrayList<MessageChat> getList() {
        return this.list;
    }
}
