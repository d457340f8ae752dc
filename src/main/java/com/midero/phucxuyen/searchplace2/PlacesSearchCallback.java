/*
 * Forwards results from the place helper's search to the presenter's view. A result list replaces
 * the shown rows, an error code is passed on with the snackbar notify type, and completion is
 * ignored.
 */
package com.midero.phucxuyen.searchplace2;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.utils.SnackbarUtils;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import java.util.ArrayList;

public final class PlacesSearchCallback implements PlaceInteractorImpl.ISearchListener {
    final SearchPlaceHomeOrWorkPresenter2 presenter;

    PlacesSearchCallback(SearchPlaceHomeOrWorkPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ArrayList<Place> arrPlaces) {
        SearchPlaceHomeOrWorkView view = this.presenter.getView();
        // The list is passed straight to showPlaces, which copies its items into the fragment's
        // own list.
        view.showPlaces(arrPlaces);
    }

    @Override
    public void onError(int errorCode) {
        SearchPlaceHomeOrWorkView view = this.presenter.getView();
        // The error code is passed with the snackbar utility's notify value as the second
        // argument.
        view.showMessageWithCode(errorCode, SnackbarUtils.INSTANCE.getNOTIFY());
    }

    @Override
    public void onComplete() {
    }
}
