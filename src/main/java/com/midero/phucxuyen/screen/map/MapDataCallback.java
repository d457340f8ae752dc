/*
 * Handles the result of loading all places from the server. A non-null response is cached on the
 * application, then stored on the presenter, then used to refresh its places. An error is logged
 * with its code and message, and the view's driver selection is cleared by passing null.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

public final class MapDataCallback implements PlaceInteractorImpl.IGetAllPlacesFromServerListener {
    final MapPresenter presenter;

    MapDataCallback(MapPresenter mapPresenter) {
        this.presenter = mapPresenter;
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.Nullable AllPlaceResponse allPlaces) {
        // A null response is ignored, so the places cached earlier stay in use.
        if (!(allPlaces == null)) {
            MideroApplication instance = MideroApplication.Companion.getInstance();
            if (!(instance == null)) {
                instance.setAllPlaceResponse(allPlaces);
            }
            MapPresenter.setPlaces(this.presenter, allPlaces);
            MapPresenter.updatePlaces(this.presenter, allPlaces);
        }
    }

    @Override
    public void onError(int errorCode, @org.jetbrains.annotations.Nullable String message) {
        DebugLog.INSTANCE.debug("errorCode: " + errorCode + ", message: " + message);
        // The cast picks the Station overload of selectDriver for the null argument.
        this.presenter.getView().selectDriver((Station) null);
    }

    @Override
    public void onComplete() {
    }


}
