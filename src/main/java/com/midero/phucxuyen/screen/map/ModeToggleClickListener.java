/*
 * Toggles the service list. When the fragment's selected mode is 0 the presenter expands the
 * services; for any other mode it collapses them. The mode itself is not changed here.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class ModeToggleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (MapFragment.getSelectedMode(mapFragment) == 0) {
            this.mapFragment.getPresenter().expandServices();
        } else {
            this.mapFragment.getPresenter().collapseServices();
        }
    }

    ModeToggleClickListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
