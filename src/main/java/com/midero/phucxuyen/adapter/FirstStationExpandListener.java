/*
 * Expands the first-station row when tapped by setting its collapse container to selected in the
 * captured holder's view. It holds no adapter and calls no callback, so only the view changes.
 */
package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

final class FirstStationExpandListener implements View.OnClickListener {
    final RecyclerView.ViewHolder $holder;

    FirstStationExpandListener(RecyclerView.ViewHolder yVar) {
        this.$holder = yVar;
    }

    @Override
    public final void onClick(View v) {
        View itemView = this.$holder.itemView;
        // Throws if the holder's itemView is null before any lookup happens.
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        ((LinearLayout) itemView.findViewById(R.id.relaytiveLayoutItemFirstStationMapCollapse)).setSelected(true);
    }
}
