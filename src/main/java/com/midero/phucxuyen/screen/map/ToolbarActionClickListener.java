/*
 * On each click, tells the fragment's presenter to cancel and then to handle a timer tick, in that
 * order.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class ToolbarActionClickListener implements View.OnClickListener {
    final MapFragment presenter;

    ToolbarActionClickListener(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public final void onClick(View it) {
        presenter.getPresenter2().onCancelClick();
        presenter.getPresenter2().onTimerTick();
    }
}
