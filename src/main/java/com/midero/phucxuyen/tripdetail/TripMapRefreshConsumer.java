/*
 * Consumer of Long ticks: on each tick it calls coverAllMarker with the fragment's list of points,
 * and ticks that arrive before the map manager exists are dropped.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.utils.MapManager;

import io.reactivex.functions.Consumer;

final class TripMapRefreshConsumer implements Consumer<Long> {
    final TripDetailFragment fragment;

    TripMapRefreshConsumer(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long tick) {
        MapManager mapManager = TripDetailFragment.getMapManager(fragment);
        if (mapManager != null) {
            mapManager.coverAllMarker(TripDetailFragment.getArrLatLngs(fragment));
        }

    }
}
