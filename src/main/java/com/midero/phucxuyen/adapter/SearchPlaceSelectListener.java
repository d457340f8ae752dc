/*
 * Handles a tap on a search-result row of AdapterSearchPlace. It sends the captured position and
 * the Place at that index to the listener's onClickContent, then sets the row's inner LinearLayout
 * to selected. Unlike the other place rows, the selected container here is a LinearLayout rather
 * than a RelativeLayout.
 */
package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.Place;

import kotlin.jvm.internal.Intrinsics;

final class SearchPlaceSelectListener implements View.OnClickListener {
    final RecyclerView.ViewHolder $holder;
    final AdapterSearchPlace this$0;
    final int $position;

    SearchPlaceSelectListener(AdapterSearchPlace adapterSearchPlace, int i, RecyclerView.ViewHolder yVar) {
        this.this$0 = adapterSearchPlace;
        this.$position = i;
        this.$holder = yVar;
    }

    @Override
    public final void onClick(View it) {
        // The captured index, not a fresh adapter position, picks the Place, so it must still be
        // valid in the list.
        AdapterSearchPlace.getListener(this.this$0).onClickContent(this.$position, (Place) AdapterSearchPlace.getPlaces(this.this$0).get(this.$position));
        View itemView = this.$holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        ((LinearLayout) itemView.findViewById(R.id.subLinearLayoutItemSearchPlace)).setSelected(true);
    }
}
