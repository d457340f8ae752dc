/*
 * Click listener that asks the trip-detail fragment's presenter to call support.
 */
package com.midero.phucxuyen.tripdetail;

import android.view.View;

final class TripMapOpenClick implements View.OnClickListener {

    final TripDetailFragment fragment;

    TripMapOpenClick(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().callSupport();
    }
}
