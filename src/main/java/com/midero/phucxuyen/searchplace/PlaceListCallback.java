/*
 * Listener for loading recent places that forwards each outcome to the presenter's view. Success
 * shows the list, an error shows a notify-style message for the given resource, and completion
 * clears the results.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.utils.SnackbarUtils;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class PlaceListCallback implements PlaceInteractorImpl.ISearchListener {
    final SearchPlacePresenter presenter;

    PlaceListCallback(SearchPlacePresenter searchPlacePresenter) {
        super();
        presenter = searchPlacePresenter;
    }

    @Override
    public void onError(int messageRes) {
        this.presenter.getView().showMessageWithCode(messageRes,
                SnackbarUtils.INSTANCE.getNOTIFY());
    }

    @Override
    public void onComplete() {
        // Completion always clears the view's results, regardless of the success or error handlers
        // here.
        this.presenter.getView().clearResults();
    }

    @Override
    public void onSuccess(@NotNull ArrayList<Place> recentPlaces) {
        Intrinsics.checkParameterIsNotNull(recentPlaces, "arrPlaces");
        this.presenter.getView().showRecentPlaces(recentPlaces);

    }


}
