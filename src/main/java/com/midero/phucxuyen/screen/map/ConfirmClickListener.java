/*
 * Confirms the booking through the fragment's presenter on every tap. Unlike the booking action
 * listener, it checks neither the trip status nor booking readiness.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.mapFragment.getPresenter().confirmBooking();
    }

    ConfirmClickListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
