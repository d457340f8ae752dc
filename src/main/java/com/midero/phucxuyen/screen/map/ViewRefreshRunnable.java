/*
 * Returns the map screen to an idle state by running twelve view calls in a fixed order through
 * the presenter's view. It clears the map, route and view state, hides the bottom sheet, markers
 * and panel, resets the trip, shows the idle state, and finishes by refreshing and updating the
 * booking info.
 */
package com.midero.phucxuyen.screen.map;

final class ViewRefreshRunnable implements Runnable {
    final MapPresenter presenter;

    ViewRefreshRunnable(MapPresenter mapPresenter) {
        this.presenter = mapPresenter;
    }

    @Override
    public final void run() {
        this.presenter.getView().resetMap();
        this.presenter.getView().clearRoute();
        this.presenter.getView().resetView();
        this.presenter.getView().hideBottomSheet();
        this.presenter.getView().updateUi();
        this.presenter.getView().hideMarkers();
        this.presenter.getView().clearMap();
        this.presenter.getView().resetTrip();
        this.presenter.getView().hidePanel();
        this.presenter.getView().showIdle();
        this.presenter.getView().refresh();
        this.presenter.getView().updateBookingInfo();
    }
}
