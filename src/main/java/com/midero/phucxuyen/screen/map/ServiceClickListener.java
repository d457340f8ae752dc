/*
 * Forwards each click on its view to MapFragment.onServiceClick, passing the fragment it was built
 * with.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class ServiceClickListener implements View.OnClickListener {
    final MapFragment presenter;

    ServiceClickListener(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public final void onClick(View it) {
        MapFragment.onServiceClick(this.presenter);
    }
}
