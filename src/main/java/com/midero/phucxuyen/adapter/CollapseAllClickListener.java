/*
 * Runs the all-stations toggle. It keeps the StationsRecyclerAdapter it was made with and, on any
 * click, asks that adapter's station callback to toggle all stations, ignoring the clicked view.
 */
package com.midero.phucxuyen.adapter;

import android.view.View;

final class CollapseAllClickListener implements View.OnClickListener {
    final StationsRecyclerAdapter this$0;

    CollapseAllClickListener(StationsRecyclerAdapter stationsRecyclerAdapter) {
        this.this$0 = stationsRecyclerAdapter;
    }

    @Override
    public final void onClick(View it) {
        StationsRecyclerAdapter.getIClickItemStation(this.this$0).onToggleAllStations();
    }
}
