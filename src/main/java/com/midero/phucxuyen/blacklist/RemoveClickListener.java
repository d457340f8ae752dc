package com.midero.phucxuyen.blacklist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the row's holder, so the position and the id are read from the adapter's current list at
 * click time, also after an earlier row was removed.
 */
final class RemoveClickListener implements View.OnClickListener {
    final BlackListAdapter adapter;
    final RecyclerView.ViewHolder holder;

    RemoveClickListener(BlackListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.getListener().onRemoveClick(position, adapter.getListBlackDriver().get(position).getId());
    }
}
