/*
 * When run, calls MapFragment.updateMapState with false for the held fragment.
 */
package com.midero.phucxuyen.screen.map;

final class ResetStateRunnable implements Runnable {
    final MapFragment mapFragment;

    ResetStateRunnable(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        MapFragment.updateMapState(mapFragment, false);
    }
}
