package com.midero.phucxuyen.tripdetail;

import android.view.View;

/**
 * Click handler that acts as the fragment's back press.
 */
final class TripMapInfoClick implements View.OnClickListener {

    final TripDetailFragment fragment;

    TripMapInfoClick(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onBackPressed();
    }
}
