/*
 * Routes the ride action button to the presenter: handleActiveRideAction while the fragment
 * reports an active trip, and handleIdleRideAction otherwise.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class RideActionClickListener implements View.OnClickListener {
    final MapFragment mapFragment;

    RideActionClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onClick(View v) {
        if (MapFragment.isTripActive(mapFragment)) mapFragment.getPresenter().handleActiveRideAction();
        else mapFragment.getPresenter().handleIdleRideAction();
    }
}
