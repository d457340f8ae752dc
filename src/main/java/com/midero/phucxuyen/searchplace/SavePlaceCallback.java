/*
 * Listener for saving a place that carries its own presenter, place, request type and request
 * code, unlike AddPlaceCallback, which borrows them from a PlaceDetailsCallback. Only success does
 * anything: it shows the place's detail, while completion and failure are ignored.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class SavePlaceCallback implements PlaceInteractorImpl.IAddPlaceListener {
    final SearchPlacePresenter presenter;
    final String address;
    final String name;
    final Place place;
    final int requestCode;
    final int requestType;

    SavePlaceCallback(String pName, String pAddress, SearchPlacePresenter savePresenter,
                      Place place, int requestType, int requestCode) {
        this.name = pName;
        this.address = pAddress;
        this.presenter = savePresenter;
        this.place = place;
        this.requestType = requestType;
        this.requestCode = requestCode;

    }

    @Override
    public void onSuccess(@Nullable Place place) {
        SearchPlaceView view = presenter.getView();
        // The place passed to onSuccess is shown, not the stored field; a null one throws a
        // NullPointerException.
        if (place == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        view.showPlaceDetail(requestCode, requestType, place);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure() {

    }
}
