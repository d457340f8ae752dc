package com.midero.phucxuyen.tripdetail;

import android.view.View;

/**
 * Retry button that requests the trip detail again.
 */
final class TripMapRetryClick implements View.OnClickListener {

    final TripDetailFragment fragment;

    TripMapRetryClick(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TripDetailFragment.requestTripDetail(fragment);
    }
}
