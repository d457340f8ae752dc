/*
 * Callback for turning a placeId into coordinates. On success it writes "lat lng" into the edited
 * place and, if the place has an id, asks the presenter's place helper to save it, chaining a
 * PlaceSaveCallback that reports to the view. It keeps the presenter and the edited place, and
 * PlaceSaveCallback reaches the view through this object's presenter. Completion and errors both
 * call showLoading on the view.
 */
package com.midero.phucxuyen.searchplace2;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LatLngRevertFromPlaceId;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

/*
* Lấy thông tin địa điểm dựa vào placeId
* */
public final class PlaceResolveCallback implements PlaceInteractorImpl.IGetLatLngListener {
    final SearchPlaceHomeOrWorkPresenter2 presenter;
    final Place place;

    PlaceResolveCallback(SearchPlaceHomeOrWorkPresenter2 presenter, Place place) {
        this.presenter = presenter;
        this.place = place;
    }

    @Override
    public void onComplete() {
        this.presenter.getView().showLoading();
    }

    @Override
    public void onSuccess(LatLngRevertFromPlaceId latLngRevertFromPlaceId) {
        // A null response does nothing: nothing is saved and the view is not called.
        if (latLngRevertFromPlaceId != null) {
            StringBuilder latLong = new StringBuilder();
            LatLngRevertFromPlaceId.Result result = latLngRevertFromPlaceId.getResult();
            if (result == null) {
                throw new NullPointerException();
            }
            LatLngRevertFromPlaceId.Geometry geometry = result.getGeometry();
            if (geometry == null) {
                throw new NullPointerException();
            }
            LatLngRevertFromPlaceId.Location location = geometry.getLocation();
            if (location == null) {
                throw new NullPointerException();
            }
            // Latitude and longitude are joined by a single space, so 21.03 and 105.85 give "21.03
            // 105.85". The result, geometry and location chain is read twice, and a null at any
            // step throws NullPointerException.
            StringBuilder lat = latLong.append(String.valueOf(location.getLatitude())).append(" ");
            LatLngRevertFromPlaceId.Result result2 = latLngRevertFromPlaceId.getResult();
            if (result2 == null) {
                throw new NullPointerException();
            }
            LatLngRevertFromPlaceId.Geometry geometry2 = result2.getGeometry();
            if (geometry2 == null) {
                throw new NullPointerException();
            }
            LatLngRevertFromPlaceId.Location location2 = geometry2.getLocation();
            if (location2 == null) {
                throw new NullPointerException();
            }
            String latLongString = lat.append(location2.getLongitude()).toString();
            // The coordinate string is stored on the place and also passed to savePlace as its own
            // argument.
            this.place.setLatLng(latLongString);
            String placeId = this.place.getPlaceId();
            // Saving needs a placeId and a name. A missing id skips the save; a missing name
            // throws.
            if (placeId != null) {
                PlaceInteractorImpl interactor =
                        SearchPlaceHomeOrWorkPresenter2.getPlaceSearchHelper(this.presenter);
                // Throws if the presenter has no place helper.
                if (interactor == null) {
                    throw new NullPointerException();
                }
                ApiService apiService = this.presenter.getApiService();

                Place placeToSave = place;
                int placeType = placeToSave.getType();
                String placeName = this.place.getName();
                if (placeName == null) {
                    throw new NullPointerException();
                }
                // Sends the place with its current type, coordinates, name and id. The outcome
                // goes to PlaceSaveCallback, which keeps this object to reach the presenter.
                interactor.savePlace(apiService, placeToSave, placeType, latLongString,
                        placeName, 0, placeId, new PlaceSaveCallback(this));
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Only a non-null message is logged; showLoading is called on the view either way.
        String errorMsg = t.getMessage();
        if (errorMsg != null) {
            DebugLog.INSTANCE.debug(errorMsg);
        }

        this.presenter.getView().showLoading();
    }

}
