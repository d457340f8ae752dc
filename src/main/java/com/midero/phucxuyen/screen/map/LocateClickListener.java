/*
 * Sends each click on its view to the fragment's presenter as onLocateClick, passing nothing from
 * the view.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class LocateClickListener implements View.OnClickListener {
    final MapFragment presenter;

    LocateClickListener(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public final void onClick(View it) {
        this.presenter.getPresenter2().onLocateClick();
    }
}
