/*
 * Callback through which a RecyclerView view holder reports that it was touched.
 */
package com.midero.phucxuyen.multistations;

import android.support.v7.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface HolderCallback {
    void onHolderTouched(@NotNull RecyclerView.ViewHolder holder);
}
