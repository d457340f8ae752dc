/*
 * Reports a star tap on a search-result row: the position stored when the listener was made and
 * the Place at that index go to the listener's onClickStar.
 */
package com.midero.phucxuyen.adapter;

import android.view.View;

import com.midero.phucxuyen.apihelper.model.Place;

final class SearchPlaceActionListener implements View.OnClickListener {
    final AdapterSearchPlace this$0;
    final int position;

    SearchPlaceActionListener(AdapterSearchPlace adapterSearchPlace, int i) {
        this.this$0 = adapterSearchPlace;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        AdapterSearchPlace.getListener(this.this$0).onClickStar(this.position, (Place) AdapterSearchPlace.getPlaces(this.this$0).get(this.position));
    }
}
