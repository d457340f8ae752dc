/*
 * Touch handler for one adapter row's holder. On a finger-down it passes that holder to the
 * fragment's onDragViewHolder.
 */
package com.midero.phucxuyen.multistations;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

final class StationTouchListener implements View.OnTouchListener {
    final /* synthetic */ MultiStationsAdapter this$0;
    final /* synthetic */ RecyclerView.ViewHolder $holder;

    StationTouchListener(MultiStationsAdapter multiStationsAdapter, RecyclerView.ViewHolder holder) {
        this.this$0 = multiStationsAdapter;
        this.$holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masked action 0 is ACTION_DOWN, so moves and lifts are ignored.
        if (android.support.v4.view.MotionEventCompat.getActionMasked(motionEvent) == 0) {
            MultiStationsAdapter.getFragment(this.this$0).onDragViewHolder(this.$holder);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
