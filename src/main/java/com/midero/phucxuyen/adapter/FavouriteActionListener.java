/*
 * Reports a star tap on one AdapterSearchPlace row: the position stored at construction and the
 * Place at that index go to the listener's onClickStar.
 */
package com.midero.phucxuyen.adapter;

import android.view.View;

import com.midero.phucxuyen.apihelper.model.Place;

final class FavouriteActionListener implements View.OnClickListener {
    final AdapterSearchPlace this$0;
    final int $position;

    FavouriteActionListener(AdapterSearchPlace adapterSearchPlace, int i) {
        this.this$0 = adapterSearchPlace;
        this.$position = i;
    }

    @Override
    public final void onClick(View it) {
        // The index is the one captured when the listener was made, so it must still be inside the
        // places list when the click arrives.
        AdapterSearchPlace.getListener(this.this$0).onClickStar(this.$position, (Place) AdapterSearchPlace.getPlaces(this.this$0).get(this.$position));
    }
}
