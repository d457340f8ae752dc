package com.midero.phucxuyen.blacklist;

import android.view.View;

/**
 * Holds the row position from bind time. The id is read from the adapter's current list at click
 * time.
 */
final class RemoveClickListener implements View.OnClickListener {
    final BlackListAdapter adapter;
    final int position;

    RemoveClickListener(BlackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {

        adapter.getListener().onRemoveClick(this.position, adapter.getListBlackDriver().get(position).getId());
    }
}
