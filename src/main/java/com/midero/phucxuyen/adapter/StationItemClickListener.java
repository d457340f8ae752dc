package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midero.phucxuyen.utils.GestureItemClickListener;

/**
 * Gesture item click that reports the trip selection using the holder's adapter position. The index
 * passed to onItemClick is ignored.
 */
final class StationItemClickListener implements GestureItemClickListener.ItemClickListener {
    final TripHistoryAdapter this$0;
    final RecyclerView.ViewHolder $holder;

    StationItemClickListener(TripHistoryAdapter tripHistoryAdapter, RecyclerView.ViewHolder yVar) {
        this.this$0 = tripHistoryAdapter;
        this.$holder = yVar;
    }

    @Override
    public final void onItemClick(View rootView, int i) {
        if (this.$holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        TripHistoryAdapter.getListener(this.this$0).onItemClick(this.$holder.getAdapterPosition());
    }
}
