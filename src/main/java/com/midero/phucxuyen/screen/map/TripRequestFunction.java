/*
 * Serves as an RxJava Function step that, for each Unit that arrives, stores the held place
 * response through the presenter's DataManager and continues the chain with a new Observable.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.Observable;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.utils.DataManager;

import io.reactivex.functions.Function;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

final class TripRequestFunction<T, R> implements Function<Unit, Observable<Unit>> {
    final MapPresenter presenter;
    final AllPlaceResponse request;

    TripRequestFunction(MapPresenter mapPresenter, AllPlaceResponse allPlaceResponse) {
        this.presenter = mapPresenter;
        this.request = allPlaceResponse;
    }

    @Override
    public final Observable<Unit> apply(@NotNull Unit it) {
        // The incoming Unit is checked only for null. Its value does not affect what is stored.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The request's places are stored only when a data manager exists. Otherwise nothing is
        // stored and Unit is still passed to Observable.i.
        DataManager dataManager = this.presenter.getDataManager();
        Unit result;
        if (dataManager != null) {
            dataManager.storeAllPlaces(this.request);
            result = Unit.INSTANCE;
        } else {
            result = Unit.INSTANCE;
        }
        // Observable.just emits the single Unit and then completes, so downstream sees one item
        // for each incoming Unit.
        return Observable.just(result);
    }
}
