/*
 * Forwards each click on its view to MapFragment.onActionClick, passing the fragment it was built
 * with.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final MapFragment presenter;

    ActionClickListener(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public final void onClick(View it) {
        MapFragment.onActionClick(this.presenter);
    }
}
