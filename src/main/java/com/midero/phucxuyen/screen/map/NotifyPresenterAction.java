/*
 * RxJava action that calls onRequestFinished on the presenter's view when one is attached and
 * otherwise does nothing.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.functions.Action;

final class NotifyPresenterAction implements Action {
    @Override
    public final void run() {
        MapPresenter.MapView mapView = MapPresenter.getView(mapPresenter);
        if (mapView != null) {
            mapView.onRequestFinished();
        }
    }

    NotifyPresenterAction(MapPresenter mapPresenter, boolean refresh) {
        super();
        this.mapPresenter = mapPresenter;
        this.refresh = refresh;
    }

    final MapPresenter mapPresenter;
    final boolean refresh;
}
