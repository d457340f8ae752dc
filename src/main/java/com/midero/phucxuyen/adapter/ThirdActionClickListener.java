package com.midero.phucxuyen.adapter;

import android.view.View;

/**
 * Reports a row click on the favourite-trip item at the position captured when bound.
 */
final class ThirdActionClickListener implements View.OnClickListener {
    final AdapterFavouriteTrip this$0;
    final int position;

    ThirdActionClickListener(AdapterFavouriteTrip adapterFavouriteTrip, int i) {
        this.this$0 = adapterFavouriteTrip;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        AdapterFavouriteTrip.getListener(this.this$0).returnSelectedTrip(this.position);
    }
}
