package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports a trip selection using the adapter position of the holder, which must be a TripViewHolder or the cast
 * throws.
 */
final class StationItemSelectListener implements View.OnClickListener {
    final TripHistoryAdapter this$0;
    final RecyclerView.ViewHolder $holder;

    StationItemSelectListener(TripHistoryAdapter tripHistoryAdapter, RecyclerView.ViewHolder yVar) {
        this.this$0 = tripHistoryAdapter;
        this.$holder = yVar;
    }

    @Override
    public final void onClick(View v) {
        if (this.$holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        TripHistoryAdapter.getListener(this.this$0).onItemClick(((TripHistoryAdapter.TripViewHolder) this.$holder).getAdapterPosition());
    }
}
