/*
 * Forwards a tap on the cancel control to MapFragment's static onCancelClicked, together with the
 * fragment it was built with.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MapFragment.onCancelClicked(mapFragment);
    }

    CancelClickListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
