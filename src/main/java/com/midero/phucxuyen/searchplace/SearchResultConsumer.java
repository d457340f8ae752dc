/*
 * Decides what to show from the locally stored places. When both the recent and favourite lists
 * are empty, it shows message -1 and fetches all places from the server through
 * PlaceInteractorImpl, handing the result to PlaceRequestCallback. Otherwise it shows the response
 * cached on the application, not the one it received.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

final class SearchResultConsumer<T> implements Consumer<AllPlaceResponse> {

    final SearchPlacePresenter presenter;

    SearchResultConsumer(SearchPlacePresenter searchPlacePresenter) {
        super();
        presenter = searchPlacePresenter;
    }

    @Override
    public final void accept(@Nullable AllPlaceResponse allPlaceResponse) {
        // A null response, or a null recent or favourite list, throws a NullPointerException.
        if (allPlaceResponse == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ArrayList<AllPlaceResponse.Recent> recent = allPlaceResponse.getRecent();
        if (recent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Favourites are checked only when there are no recent places. For example, 0 recent and 2
        // favourites skips the fetch and shows the cached response.
        if (recent.isEmpty()) {
            ArrayList<AllPlaceResponse.Favorite> favorite = allPlaceResponse.getFavorite();
            if (favorite == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (favorite.isEmpty()) {
                presenter.getView().showMessage(-1);
                // The places helper is created on first need and kept on the presenter for later
                // calls, such as the save in PlaceDetailsCallback.
                if (SearchPlacePresenter.getPlacesHelper(presenter) == null) {
                    SearchPlacePresenter.setPlacesHelper(presenter, new PlaceInteractorImpl());
                }
                PlaceInteractorImpl placesHelper = SearchPlacePresenter.getPlacesHelper(presenter);
                if (placesHelper != null) {
                    placesHelper.fetchPlaces(presenter.getApiService(),
                            new PlaceRequestCallback(this));
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }

            }
        }
        // Only the application's cached copy is shown here; when that cache is empty, nothing
        // happens.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AllPlaceResponse allPlaceResponse2 = application.getAllPlaceResponse();
            if (allPlaceResponse2 != null) {
                presenter.getView().showDirections(allPlaceResponse2);
                DebugLog.INSTANCE.debug(allPlaceResponse2.toString());
            }
        }
    }
}
