/*
 * Background job that replaces the stored place list with a fetched response, using the
 * DataManager reached through the callback's presenter. When the response or the DataManager is
 * null it stores nothing and returns null. Completable.fromCallable ignores the returned value in
 * both cases, so only a thrown exception counts as failure.
 */
package com.midero.phucxuyen.allplaces;

import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.utils.DataManager;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

final class LoadPlacesTask implements Callable<Unit> {
    final LoadPlacesCallback presenter;
    final AllPlaceResponse response;

    @Override
    @Nullable
    public final Unit call() {
        if (this.response != null) {
            DataManager it = this.presenter.view.getUtils();
            if (it != null) {
                // The store keeps one row (the first is read), so the old one goes first.
                it.clearAllPlaces();
                it.storeAllPlaces(this.response);
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    LoadPlacesTask(LoadPlacesCallback presenter, AllPlaceResponse response) {
        this.presenter = presenter;
        this.response = response;
    }
}
