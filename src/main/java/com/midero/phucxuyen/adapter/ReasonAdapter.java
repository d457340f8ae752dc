/*
 * Shows a possibly null list of AppConfig options as text rows, each built from item_reason. A row
 * tap hands its position to the caller's listener, and the caller maps that position back into the
 * list it passed in.
 */
package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.AppConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * One row per configured cancel reason; a tap reports the row's position.
 */
public final class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {
    /**
     * Null counts as an empty list. getItemCount then returns 0, so RecyclerView never binds a row
     * and the get in onBindViewHolder is not reached.
     */
    @Nullable
    private final List<AppConfig.Option> reasons;
    private final OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public ReasonAdapter(@Nullable List<AppConfig.Option> reasons, @NotNull OnItemSelectListener listener) {
        this.reasons = reasons;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return reasons != null ? reasons.size() : 0;
    }

    @NotNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ReasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull final ReasonViewHolder holder, int position) {
        holder.tvReason.setText(reasons.get(position).getName());
        // The listener is set again on each bind, replacing the one a recycled view carried for
        // its previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than kept from bind, so it
                // follows the row if items moved. It is RecyclerView.NO_POSITION for a row no
                // longer in the adapter.
                listener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        final TextView tvReason;

        ReasonViewHolder(View itemView) {
            super(itemView);
            tvReason = (TextView) itemView.findViewById(R.id.tvReasonItem);
        }
    }
}
