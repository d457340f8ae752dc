package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.Utils;

/**
 * Saves the presenter's route as it stands when run, not when this is built.
 */
final class SaveRouteRunnable implements Runnable {
    @Override
    public final void run() {
        Utils.companion.saveRoute(MapPresenter.getRoute(presenter));
    }

    SaveRouteRunnable(MapPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final MapPresenter presenter;
}
