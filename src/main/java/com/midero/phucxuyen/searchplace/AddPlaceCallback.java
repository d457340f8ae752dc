/*
 * Receives the outcome of saving a place through PlaceInteractorImpl and reports it on the search
 * view. It borrows the presenter, request code, save flag and place from the PlaceDetailsCallback
 * that created it.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class AddPlaceCallback implements PlaceInteractorImpl.IAddPlaceListener {
    final PlaceDetailsCallback callback;
    final String address;
    final String name;
    final int requestType;

    AddPlaceCallback(String pName, String pAddress, PlaceDetailsCallback placeDetailsCallback, int pRequestType) {
        this.name = pName;
        this.address = pAddress;
        this.callback = placeDetailsCallback;
        this.requestType = pRequestType;
    }

    @Override
    public void onSuccess(@Nullable Place place) {
        SearchPlaceView view = callback.presenter.getView();
        // A null place throws a NullPointerException through Kotlin's Intrinsics, and nothing is
        // shown.
        if (place == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        view.showPlaceDetail(callback.requestCode, requestType, place);
    }

    @Override
    public void onComplete() {
        callback.presenter.getView().showLoading();
        // showPlace runs only when the creating callback's save flag is false; otherwise
        // completion only calls showLoading.
        if (!callback.save) {
            callback.presenter.getView().showLoading();
            callback.presenter.getView().showPlace(callback.place);
        }
    }

    @Override
    public void onFailure() {
        DebugLog.INSTANCE.debug("onAddPlaceFailure");
    }
}
