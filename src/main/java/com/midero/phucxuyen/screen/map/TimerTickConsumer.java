/*
 * Books the trip on the fragment for every Long value the timer emits; the value itself is
 * ignored.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.functions.Consumer;

final class TimerTickConsumer<T> implements Consumer<Long> {
    final MapFragment mapFragment;

    TimerTickConsumer(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void accept(Long aLong) {
        MapFragment.bookTrip(mapFragment);
    }
}
