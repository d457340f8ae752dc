/*
 * Marks the last-station map container as selected in the captured holder's view when tapped. It
 * holds no adapter and calls no callback.
 */
package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

final class LastStationSelectListener implements View.OnClickListener {
    final RecyclerView.ViewHolder $holder;

    LastStationSelectListener(RecyclerView.ViewHolder yVar) {
        this.$holder = yVar;
    }

    @Override
    public final void onClick(View v) {
        View itemView = this.$holder.itemView;
        // Throws if the holder's itemView is null.
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        ((LinearLayout) itemView.findViewById(R.id.relaytiveLayoutItemLastStationMap)).setSelected(true);
    }
}
