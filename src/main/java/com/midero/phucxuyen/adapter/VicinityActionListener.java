package com.midero.phucxuyen.adapter;

import android.view.View;

import com.midero.phucxuyen.apihelper.model.Place;

/**
 * Passes the captured position and the place at that index to onClickStar. The vicinity row is
 * not marked selected.
 */
final class VicinityActionListener implements View.OnClickListener {
    final AdapterSearchPlace this$0;
    final int $position;

    VicinityActionListener(AdapterSearchPlace adapterSearchPlace, int i) {
        this.this$0 = adapterSearchPlace;
        this.$position = i;
    }

    @Override
    public final void onClick(View it) {
        AdapterSearchPlace.getListener(this.this$0).onClickStar(this.$position, (Place) AdapterSearchPlace.getPlaces(this.this$0).get(this.$position));
    }
}
