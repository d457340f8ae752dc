/*
 * Listener for fetching every saved place from the server, started by SearchResultConsumer when
 * the local lists are empty. It reaches the presenter through that consumer, so results, errors
 * and completion all land on the same view.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class PlaceRequestCallback implements PlaceInteractorImpl.IGetAllPlacesFromServerListener {
    final SearchResultConsumer owner;

    PlaceRequestCallback(SearchResultConsumer searchResultConsumer) {
        super();
        owner = searchResultConsumer;
    }

    @Override
    public void onSuccess(@Nullable AllPlaceResponse allPlaceResponse) {
        // A null response is ignored. Otherwise the result is shown, cached on the application for
        // later use, and then stored as the saved places.
        if (allPlaceResponse != null) {
            owner.presenter.getView().showDirections(allPlaceResponse);
            MideroApplication application = MideroApplication.Companion.getInstance();
            if (application != null) {
                application.setAllPlaceResponse(allPlaceResponse);
            }
            // Stored after the application cache, so the presenter's saved places match what was
            // just shown.
            SearchPlacePresenter.replaceSavedPlacesFor(owner.presenter, allPlaceResponse);
        }
    }

    @Override
    public void onError(int code, @Nullable String errorMessage) {
        owner.presenter.getView().showMessageWithText(code, errorMessage);
    }

    @Override
    public void onComplete() {
        // Completion calls the view's showLoading whether the fetch succeeded or failed.
        owner.presenter.getView().showLoading();
    }
}
