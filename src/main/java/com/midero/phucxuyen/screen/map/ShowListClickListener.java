/*
 * Sends each click on its view to the fragment's presenter as onShowListClick, whichever view was
 * clicked.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class ShowListClickListener implements View.OnClickListener {
    final MapFragment presenter;

    ShowListClickListener(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public final void onClick(View it) {
        this.presenter.getPresenter2().onShowListClick();
    }
}
