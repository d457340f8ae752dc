/*
 * Does the same as FirstStationCollapseAllListener. A click clears the selected state of the
 * first-station collapse container in the captured holder. The adapter's station callback is then
 * asked to toggle all stations.
 */
package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

final class FirstStationCollapseListener implements View.OnClickListener {
    final RecyclerView.ViewHolder $holder;
    final StationsRecyclerAdapter this$0;

    FirstStationCollapseListener(StationsRecyclerAdapter stationsRecyclerAdapter, RecyclerView.ViewHolder yVar) {
        this.this$0 = stationsRecyclerAdapter;
        this.$holder = yVar;
    }

    @Override
    public final void onClick(View v) {
        View itemView = this.$holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        ((LinearLayout) itemView.findViewById(R.id.relaytiveLayoutItemFirstStationMapCollapse)).setSelected(false);
        // The view is reset first, then the callback fires; both steps run on every click.
        StationsRecyclerAdapter.getIClickItemStation(this.this$0).onToggleAllStations();
    }
}
