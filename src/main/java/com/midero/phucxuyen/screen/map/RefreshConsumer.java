/*
 * Asks the map presenter to refresh each time the subscribed Rx stream emits a Unit; the emitted
 * value itself is ignored.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

final class RefreshConsumer<T> implements Consumer<Unit> {
    final MapFragment screen;

    RefreshConsumer(MapFragment mapFragment) {
        this.screen = mapFragment;
    }

    @Override
    public final void accept(Unit unit) {
        this.screen.getPresenter().refresh();
    }
}
