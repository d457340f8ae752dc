/*
 * Handles a collapse tap on the last-station map row. It clears the selected state of that row's
 * container in the captured holder. It then asks the StationsRecyclerAdapter's station callback to
 * remove the station at the position captured when the listener was made.
 */
package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

final class LastStationCollapseListener implements View.OnClickListener {
    final RecyclerView.ViewHolder $holder;
    final int $position;
    final StationsRecyclerAdapter this$0;

    LastStationCollapseListener(StationsRecyclerAdapter stationsRecyclerAdapter, RecyclerView.ViewHolder yVar, int i) {
        this.this$0 = stationsRecyclerAdapter;
        this.$holder = yVar;
        this.$position = i;
    }

    @Override
    public final void onClick(View v) {
        View itemView = this.$holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        ((LinearLayout) itemView.findViewById(R.id.relaytiveLayoutItemLastStationMap)).setSelected(false);
        // The captured position is sent, not the holder's current adapter position, so it is the
        // index from bind time.
        StationsRecyclerAdapter.getIClickItemStation(this.this$0).onRemoveStation(this.$position);
    }
}
