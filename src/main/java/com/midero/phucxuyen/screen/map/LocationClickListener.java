/*
 * Forwards each click on its view to the fragment's own onLocationClick rather than to its
 * presenter.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class LocationClickListener implements View.OnClickListener {
    final MapFragment presenter;

    LocationClickListener(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public final void onClick(View it) {
        this.presenter.onLocationClick();
    }

}
