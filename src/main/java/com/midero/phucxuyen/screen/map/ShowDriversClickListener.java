/*
 * Marks the fragment as showing drivers, then has the presenter clear the map markers before it
 * shows the drivers.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class ShowDriversClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MapFragment.setShowingDrivers(this.mapFragment, true);
        this.mapFragment.getPresenter().clearMarkers();
        this.mapFragment.getPresenter().showDrivers();
    }

    ShowDriversClickListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
