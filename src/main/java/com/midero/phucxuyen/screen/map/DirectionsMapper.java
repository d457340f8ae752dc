/*
 * RxJava mapping step for a directions reply. It stores the route on the presenter, and when the
 * trip status is 1 it zooms to the route and shows it as a resumed-trip route. It then tells the
 * presenter the direction has loaded and emits one Unit so the chain continues.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.Observable;
import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.DirectionResponse;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class DirectionsMapper<T, R> implements Function<DirectionResponse, Observable<Unit>> {
    final MapPresenter mapPresenter;

    DirectionsMapper(MapPresenter mapPresenter) {
        this.mapPresenter = mapPresenter;
    }

    public final Observable<Unit> apply(DirectionResponse it) {
        DebugLog.INSTANCE.debug("getGoogleMapDirection: " + it.toString());
        MapPresenter.setDirection(mapPresenter, it);
        if (MideroApplication.Companion.getInstance().getTripStatus() == 1) {
            MapPresenter.getMapHelper(mapPresenter).zoomToRoute();
            mapPresenter.getView().showResumedTripRoute();
        }
        mapPresenter.onDirectionLoaded();
        // The emitted value carries no data; it only signals that this step finished.
        return Observable.just(Unit.INSTANCE);
    }
}
