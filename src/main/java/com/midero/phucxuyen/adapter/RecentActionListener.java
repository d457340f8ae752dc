package com.midero.phucxuyen.adapter;

import android.view.View;

import com.midero.phucxuyen.apihelper.model.Place;

/**
 * Passes the captured position and the place at that index to onClickStar. No view state
 * changes.
 */
final class RecentActionListener implements View.OnClickListener {
    final AdapterSearchPlace this$0;
    final int $position;

    RecentActionListener(AdapterSearchPlace adapterSearchPlace, int i) {
        this.this$0 = adapterSearchPlace;
        this.$position = i;
    }

    @Override
    public final void onClick(View it) {
        AdapterSearchPlace.getListener(this.this$0).onClickStar(this.$position, (Place) AdapterSearchPlace.getPlaces(this.this$0).get(this.$position));
    }
}
