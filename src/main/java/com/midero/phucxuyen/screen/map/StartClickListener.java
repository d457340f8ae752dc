/*
 * Starts the booking through the presenter and only then marks the fragment as started, so the
 * flag is not yet set while startBooking runs.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class StartClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.mapFragment.getPresenter().startBooking();
        MapFragment.setStarted(this.mapFragment, true);

    }

    StartClickListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
