/*
 * Receives the outcome of saving the place. A saved place goes to the view's showSelectedPlace,
 * which returns it to the target screen and closes the search, while failure calls nothing.
 */
package com.midero.phucxuyen.searchplace2;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

/*
     * Lưu địa điểm
     * */
public final class PlaceSaveCallback implements PlaceInteractorImpl.IAddPlaceListener {
    final PlaceResolveCallback listener;

    PlaceSaveCallback(PlaceResolveCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(Place place) {

        // Logging happens before the null check, so a null result is recorded before the throw.
        DebugLog.INSTANCE.debug(place == null ? "place == null" : "place != null");

        SearchPlaceHomeOrWorkView view = listener.presenter.getView();
        if (place == null) {
            throw new NullPointerException();
        }
        view.showSelectedPlace(place);
    }

    @Override
    public void onComplete() {

        // showLoading is called on the view when the save completes.
        listener.presenter.getView().showLoading();
    }
}
