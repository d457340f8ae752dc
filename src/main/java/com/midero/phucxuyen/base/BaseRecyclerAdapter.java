/*
 * Routes RecyclerView's adapter callbacks to four abstract hooks: item count, view type per
 * position, holder creation with a LayoutInflater ready, and binding by position. RecyclerView
 * calls onCreateViewHolder only when it has no reusable holder of the needed type, then calls
 * onBindViewHolder for each position shown.
 */
package com.midero.phucxuyen.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    
    @Override
    public int getItemCount() {
        return getDataCount();
    }
    
    @Override
    public int getItemViewType(int position) {
        return getViewTypeForPosition(position);
    }
    
    public abstract int getViewTypeForPosition(int position);
    
    public abstract int getDataCount();
    
    @NotNull
    public abstract RecyclerView.ViewHolder createViewHolder(@NotNull LayoutInflater inflater,
            @NotNull ViewGroup parent, int viewType);
    
    public abstract void bindHolder(@NotNull RecyclerView.ViewHolder holder, int itemPosition);
    
    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Built from the parent's context on every call, so it carries that context's theme; the
        // field only keeps the latest one.
        inflater = LayoutInflater.from(parent.getContext());
        return createViewHolder(inflater, parent, viewType);
    }
    
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The index passed to bindHolder is the position argument.
        bindHolder(holder, position);
    }
    
    public BaseRecyclerAdapter() {
        super();
    }
}
