/*
 * Toggles a driver message's sent-date label on every tap: a label that is not visible becomes
 * VISIBLE (0), and a visible one becomes GONE (8). The label is looked up again from the holder's
 * item view on each click, so it follows whichever row the recycled holder currently shows.
 */
package com.midero.phucxuyen.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midero.phucxuyen.R;

final class DriverTimeToggleListener implements View.OnClickListener{
    final RecyclerView.ViewHolder holder;

    /**
     * Reads no message data, so unlike the customer listener it needs no adapter-position check.
     */
    @Override
    public final void onClick(View it) {
        int i;
        TextView textView;
        View itemView_holder_itemView = holder.itemView;
        TextView tvSentDateDriver_holder_itemView = (TextView) itemView_holder_itemView.findViewById(R.id.tvSentDateDriver);
        if (tvSentDateDriver_holder_itemView.getVisibility() != View.VISIBLE) {
            itemView_holder_itemView = holder.itemView;
            textView = (TextView) itemView_holder_itemView.findViewById(R.id.tvSentDateDriver);
            i = 0;
        } else {
            itemView_holder_itemView = holder.itemView;
            textView = (TextView) itemView_holder_itemView.findViewById(R.id.tvSentDateDriver);
            i = 8;
        }
        textView.setVisibility(i);
    }

    DriverTimeToggleListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }
}
