package com.midero.phucxuyen.adapter;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.midero.phucxuyen.apihelper.model.TextFlag;

/**
 * Reports the text of the option at the holder's adapter position, and passes that same position as
 * the second argument.
 */
final class StationItemFareClickListener implements View.OnClickListener {
    final AllAmountOptionsAdapter.ViewHolder $item;
    final AllAmountOptionsAdapter this$0;

    StationItemFareClickListener(AllAmountOptionsAdapter allAmountOptionsAdapter, AllAmountOptionsAdapter.ViewHolder viewHolder) {
        this.this$0 = allAmountOptionsAdapter;
        this.$item = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (this.$item.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        this.this$0.getListener().onClickAmountOption(((TextFlag) this.this$0.getItems().get(this.$item.getAdapterPosition())).getText(), this.$item.getAdapterPosition());
    }
}
