/*
 * Handles a tap on the star of a trip-history row. It marks the history entry at the holder's
 * current adapter position as saved. It then tells the TripHistoryAdapter's listener through
 * onFavoriteClick and switches the star image to level 2. An entry already saved is left alone.
 */
package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;

import kotlin.jvm.internal.Intrinsics;

final class TripHistoryStarListener implements View.OnClickListener {
    final TripHistoryAdapter this$0;
    final RecyclerView.ViewHolder $holder;

    TripHistoryStarListener(TripHistoryAdapter tripHistoryAdapter, RecyclerView.ViewHolder yVar) {
        this.this$0 = tripHistoryAdapter;
        this.$holder = yVar;
    }

    @Override
    public final void onClick(View v) {
        // A holder that is no longer bound to an item reports NO_POSITION, and the tap is ignored.
        if (this.$holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The holder is cast to TripViewHolder, so a holder of another type throws
        // ClassCastException; the save runs only for entries not yet marked saved.
        if (!((AllTripsHistoryResponse.Histories) TripHistoryAdapter.getHistories(this.this$0).get(((TripHistoryAdapter.TripViewHolder) this.$holder).getAdapterPosition())).isSavedSQLite()) {
            ((AllTripsHistoryResponse.Histories) TripHistoryAdapter.getHistories(this.this$0).get(((TripHistoryAdapter.TripViewHolder) this.$holder).getAdapterPosition())).setSavedSQLite(true);
            // The flag is set before the callback, so a second tap on the same entry sees it saved
            // and does nothing.
            TripHistoryAdapter.getListener(this.this$0).onFavoriteClick(((TripHistoryAdapter.TripViewHolder) this.$holder).getAdapterPosition());
            View itemView = this.$holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            ((ImageView) itemView.findViewById(R.id.imgStarItemTripHistory)).setImageLevel(2);
        }
    }
}
