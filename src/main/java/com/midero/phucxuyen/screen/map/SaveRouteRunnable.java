/*
 * When run, copies the presenter's current route into its default route. The default matches the
 * route at run time, not at construction.
 */
package com.midero.phucxuyen.screen.map;


final class SaveRouteRunnable implements Runnable {
    @Override
    public final void run() {
        MapPresenter.setDefaultRoute(presenter, MapPresenter.getRoute(presenter));
    }

    SaveRouteRunnable(MapPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final MapPresenter presenter;
}
