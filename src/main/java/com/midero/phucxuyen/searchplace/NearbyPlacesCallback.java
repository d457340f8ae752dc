/*
 * Listener for a place removal tied to one list position. Errors become a message with their code
 * and text, and completion asks the view to show the stored place at the stored position.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.Nullable;

public final class NearbyPlacesCallback implements PlaceInteractorImpl.IRemovePlaceListener {
    final SearchPlacePresenter presenter;
    /**
     * Index in the view's list where the place is shown again on completion.
     */
    final int position;
    final Place place;

    NearbyPlacesCallback(SearchPlacePresenter searchPlacePresenter, int pPosition, Place entry) {
        super();
        this.presenter = searchPlacePresenter;
        this.position = pPosition;
        this.place = entry;
    }

    @Override
    public void onSuccess() {
        throw new NotImplementedError(new StringBuilder().append("An operation is not implemented: ")
                .append("not implemented").toString());
    }

    @Override
    public void onError(int code, @Nullable String msg) {
        this.presenter.getView().showMessageWithText(code, msg);
    }

    @Override
    public void onComplete() {
        presenter.getView().showPlaceAt(position, place);
    }
}
