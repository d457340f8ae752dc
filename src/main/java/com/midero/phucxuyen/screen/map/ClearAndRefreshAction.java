/*
 * RxJava completion action that clears everything on the presenter's map view and then redraws the
 * map. It does nothing when no view is attached to the presenter.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.functions.Action;

final class ClearAndRefreshAction implements Action {
    @Override
    public final void run() {
        if (MapPresenter.getView(mapPresenter) != null) {
            MapPresenter.getView(mapPresenter).clearAll();
            MapPresenter.getView(mapPresenter).refreshMap();
        }

    }

    ClearAndRefreshAction(MapPresenter mapPresenter) {
        super();
        this.mapPresenter = mapPresenter;
    }

    final MapPresenter mapPresenter;
}
