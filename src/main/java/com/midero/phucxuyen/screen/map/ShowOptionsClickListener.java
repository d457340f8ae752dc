/*
 * Opens the fragment's options through MapFragment's static showOptions on every click of the
 * attached view.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class ShowOptionsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MapFragment.showOptions(this.mapFragment);
    }

    ShowOptionsClickListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
