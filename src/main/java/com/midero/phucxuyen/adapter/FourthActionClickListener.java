package com.midero.phucxuyen.adapter;

import android.view.View;

/**
 * Forwards an item click for the position captured when the listener was made.
 */
final class FourthActionClickListener implements View.OnClickListener {
    final ItemAdapter this$0;
    final int position;

    FourthActionClickListener(ItemAdapter itemAdapter, int i) {
        this.this$0 = itemAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ItemAdapter.getListener(this.this$0).onItemClick(this.position);
    }
}
