package com.midero.phucxuyen.tripdetail;

import android.view.View;

/**
 * Retry button that asks the presenter to show the trip again.
 */
final class TripMapRetryClick implements View.OnClickListener {

    final TripDetailFragment fragment;

    TripMapRetryClick(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().showTrip(TripDetailFragment.getEachTripHistoryResponse(fragment));
    }
}
