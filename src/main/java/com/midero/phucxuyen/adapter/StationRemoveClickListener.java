/*
 * Asks the StationsRecyclerAdapter's station callback to remove the station at the position
 * captured when the listener was created, with no view changes.
 */
package com.midero.phucxuyen.adapter;

import android.view.View;

final class StationRemoveClickListener implements View.OnClickListener {
    final StationsRecyclerAdapter this$0;
    final int $position;

    StationRemoveClickListener(StationsRecyclerAdapter stationsRecyclerAdapter, int i) {
        this.this$0 = stationsRecyclerAdapter;
        this.$position = i;
    }

    @Override
    public final void onClick(View it) {
        StationsRecyclerAdapter.getIClickItemStation(this.this$0).onRemoveStation(this.$position);
    }
}
