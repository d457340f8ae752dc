/*
 * Asks the fragment's presenter to refresh on every click of the attached view, with no state
 * checks.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.mapFragment.getPresenter().refresh();
    }

    RefreshClickListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
