/*
 * Click listener that asks the trip-detail fragment's presenter to dismiss the rating dialog.
 */
package com.midero.phucxuyen.tripdetail;

import android.view.View;

final class TripMapCloseClick implements View.OnClickListener {
    final TripDetailFragment fragment;

    TripMapCloseClick(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().dismissRatingDialog();
    }
}
