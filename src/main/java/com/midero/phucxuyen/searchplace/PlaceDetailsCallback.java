/*
 * Finishes a place pick after its details have been looked up by place id. The response supplies
 * coordinates, written onto the place as latitude and longitude text, and a province taken from
 * the address components. A place that is not being saved is then shown directly. A place being
 * saved goes to PlaceInteractorImpl.savePlace with an AddPlaceCallback, which reads this object's
 * presenter, place, save flag and request code to report the outcome.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.LatLngRevertFromPlaceId;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class PlaceDetailsCallback implements PlaceInteractorImpl.IGetLatLngListener {

    final SearchPlacePresenter presenter;
    final Place place;
    /**
     * When true, the place is sent to savePlace as a favourite; when false, it is shown without
     * being saved.
     */
    final boolean save;
    /**
     * Passed on through AddPlaceCallback to showPlaceDetail.
     */
    final int requestCode;

    PlaceDetailsCallback(SearchPlacePresenter presenter1, Place place2, boolean saveNew, int pRequestCode) {
        super();
        presenter = presenter1;
        place = place2;
        save = saveNew;
        requestCode = pRequestCode;
    }

    @Override
    public void onSuccess(@Nullable LatLngRevertFromPlaceId latLngRevertFromPlaceId) {
        String address = "";

        // Each coordinate is written as text, separated by a space. A missing result, geometry or
        // location puts the word null in its slot, so the text reads like "21.03 105.85" or "null
        // null".
        if (latLngRevertFromPlaceId != null) {
            address = address + (latLngRevertFromPlaceId.getResult() != null
                    && latLngRevertFromPlaceId.getResult().getGeometry() != null
                    && latLngRevertFromPlaceId.getResult().getGeometry().getLocation() != null
                    ? String.valueOf(latLngRevertFromPlaceId.getResult().getGeometry().getLocation().getLatitude())
                    : null) + " " + (latLngRevertFromPlaceId.getResult() != null
                    && latLngRevertFromPlaceId.getResult().getGeometry() != null
                    && latLngRevertFromPlaceId.getResult().getGeometry().getLocation() != null
                    ? latLngRevertFromPlaceId.getResult().getGeometry().getLocation().getLongitude() : null);
            // The place's coordinates are replaced only when a response arrived; with a null
            // response the place keeps its earlier value.
            place.setLatLng(address);
        }

        String newProvince;
        if (latLngRevertFromPlaceId != null && latLngRevertFromPlaceId.getResult() != null) {
            LatLngRevertFromPlaceId.Result result2 = latLngRevertFromPlaceId.getResult();

            if (result2 != null) {
                List<LatLngRevertFromPlaceId.AddressComponents> addressComponents = result2.getAddressComponents();
                if (addressComponents != null) {
                    // A component whose first two types are administrative_area_level_1 and
                    // political supplies the province. If several match, the last one wins. A
                    // types list with fewer than two entries makes get throw.
                    for (LatLngRevertFromPlaceId.AddressComponents addressComponent : addressComponents) {
                        List<String> types = addressComponent.getTypes();
                        if (types != null) {
                            if (Intrinsics.areEqual((Object) types.get(0), (Object) "administrative_area_level_1")
                                    && Intrinsics.areEqual((Object) types.get(1), (Object) "political")) {
                                newProvince = addressComponent.getLongName();
                                place.setProvince(newProvince);
                            }
                        }

                    }
                }
            }

        }
        // add is the inverse of save: a picked place is added as recent, a starred one is saved
        // as favourite.
        boolean add = !save;
        int requestType;
        if (add) {
            requestType = Place.Type.RECENT;
        } else {
            requestType = Place.Type.FAVOURITE;
        }
        // An unsaved place is shown straight away and nothing is saved.
        if (!save) {
            presenter.getView().showLoading();
            presenter.getView().showPlace(place);
            return;
        }
        // Saving needs the coordinates, a name and a place id. If any of them is null, the place is
        // neither saved nor shown.
        String latLng = place.getLatLng();
        if (latLng != null) {
            String name = place.getName();
            if (name != null) {
                String placeId = place.getPlaceId();
                if (placeId != null) {
                    // The presenter's places helper must already exist; a null helper throws a
                    // NullPointerException.
                    PlaceInteractorImpl placesHelper = SearchPlacePresenter.getPlacesHelper(presenter);
                    if (placesHelper != null) {
                        // Arguments in order: the place, the FAVOURITE request type, the
                        // coordinate text (also used as the callback's address), the name, a fixed
                        // 1 and the place id.
                        placesHelper.savePlace(presenter.getApiService(), place,
                                requestType, latLng, name,
                                1, placeId,
                                new AddPlaceCallback(name, latLng, this, requestType));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "t");
        if (throwable.getMessage() != null) {
            DebugLog.INSTANCE.debug(throwable.getMessage());
        }
    }

    @Override
    public void onComplete() {
        presenter.getView().showLoading();
    }
}
