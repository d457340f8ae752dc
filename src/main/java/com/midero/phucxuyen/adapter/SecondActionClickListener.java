package com.midero.phucxuyen.adapter;

import android.view.View;

/**
 * Reports an exchange click on the favourite-trip item at the position captured when bound.
 */
final class SecondActionClickListener implements View.OnClickListener {
    final AdapterFavouriteTrip this$0;
    final int position;

    SecondActionClickListener(AdapterFavouriteTrip adapterFavouriteTrip, int i) {
        this.this$0 = adapterFavouriteTrip;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        AdapterFavouriteTrip.getListener(this.this$0).onExchangeAddress(this.position);
    }
}
