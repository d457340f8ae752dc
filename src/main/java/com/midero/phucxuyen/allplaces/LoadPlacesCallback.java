/*
 * Receives the outcome of fetching all places and passes it to the presenter's view. A success
 * starts a background store of the response and also displays it. An error shows only its code,
 * and completion calls showLoading.
 */
package com.midero.phucxuyen.allplaces;

import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl.IGetAllPlacesFromServerListener;

import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;

import org.jetbrains.annotations.Nullable;

public final class LoadPlacesCallback implements IGetAllPlacesFromServerListener {
    final AllPlacesPresenterImpl view;

    @Override
    public void onComplete() {
        this.view.getView().showLoading();
    }

    @Override
    public void onSuccess(@Nullable AllPlaceResponse response) {
        // Stores the response through the presenter's DataManager on the given scheduler.
        Completable.fromCallable(new LoadPlacesTask(this, response))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // displayAllPlaces gets the response even when it is null.
        this.view.getView().displayAllPlaces(response);
    }

    @Override
    public void onError(int code, @Nullable String message) {
        this.view.getView().displayError(code);
    }

    LoadPlacesCallback(AllPlacesPresenterImpl view) {
        this.view = view;
    }
}
