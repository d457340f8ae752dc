/*
 * Sends each click on its view to the fragment's presenter as an address click, through
 * getPresenter2().onAddressClick().
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class AddressClickListener implements View.OnClickListener {
    final MapFragment presenter;

    AddressClickListener(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public final void onClick(View it) {
        presenter.getPresenter2().onAddressClick();
    }
}
