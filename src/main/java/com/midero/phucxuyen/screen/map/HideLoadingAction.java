/*
 * RxJava Action that hides the map view's loading indicator through the presenter each time it
 * runs.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {
    final MapPresenter mapPresenter;

    HideLoadingAction(MapPresenter mapPresenter) {
        this.mapPresenter = mapPresenter;
    }

    @Override
    public final void run() {
        mapPresenter.getView().hideLoading();
    }
}
