/*
 * Uses the same row scheme as ReasonAdapter, over the report options of a trip history reply. Each
 * row shows an option's content in the shared item_reason layout, and a tap hands the row's
 * position to the caller's listener.
 */
package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * One row per report option; a tap reports the row's position.
 */
public final class ReasonOptionAdapter extends RecyclerView.Adapter<ReasonOptionAdapter.ReasonOptionViewHolder> {
    /**
     * A null list shows no rows, since getItemCount then returns 0 and onBindViewHolder is never
     * called.
     */
    @Nullable
    private final List<AllTripsHistoryResponse.Reports> reasons;
    private final OnItemChooseListener listener;

    public interface OnItemChooseListener {
        void onItemSelected(int position);
    }

    public ReasonOptionAdapter(@Nullable List<AllTripsHistoryResponse.Reports> reasons, @NotNull OnItemChooseListener listener) {
        this.reasons = reasons;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return reasons != null ? reasons.size() : 0;
    }

    @NotNull
    @Override
    public ReasonOptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it gets the list's
        // layout params while RecyclerView does the attaching.
        return new ReasonOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull final ReasonOptionViewHolder holder, int position) {
        holder.tvReason.setText(reasons.get(position).getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read when the tap happens, so the index matches the list
                // even after rows shifted. The listener must index the same list that was given to
                // the constructor.
                listener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    static final class ReasonOptionViewHolder extends RecyclerView.ViewHolder {
        final TextView tvReason;

        ReasonOptionViewHolder(View itemView) {
            super(itemView);
            tvReason = (TextView) itemView.findViewById(R.id.tvReasonItem);
        }
    }
}
