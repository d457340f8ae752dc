/*
 * Handles a tap on the office favourite row of AdapterSearchPlace. It sends the captured position
 * and the Place at that index to the listener's onClickContent, then sets the row's
 * office-favourite container to selected. Both position and holder are fixed when the listener is
 * created.
 */
package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.Place;

import kotlin.jvm.internal.Intrinsics;

final class OfficeFavouriteSelectListener implements View.OnClickListener {
    final RecyclerView.ViewHolder $holder;
    final AdapterSearchPlace this$0;
    final int $position;

    OfficeFavouriteSelectListener(AdapterSearchPlace adapterSearchPlace, int i, RecyclerView.ViewHolder yVar) {
        this.this$0 = adapterSearchPlace;
        this.$position = i;
        this.$holder = yVar;
    }

    @Override
    public final void onClick(View it) {
        // The callback runs first, so the selected state is set only if it returns without
        // throwing.
        AdapterSearchPlace.getListener(this.this$0).onClickContent(this.$position, (Place) AdapterSearchPlace.getPlaces(this.this$0).get(this.$position));
        View itemView = this.$holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        ((RelativeLayout) itemView.findViewById(R.id.linearItemOfficeFavourite)).setSelected(true);
    }
}
