/*
 * Handles the result of adding a place. On success it builds a recent-place entry from the name,
 * address and location captured at construction. It puts that entry at the front of the
 * application's cached recent list. On failure it only writes a debug line, and on completion it
 * does nothing.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class AddPlaceCallback implements PlaceInteractorImpl.IAddPlaceListener {
    final String address;
    final String name;
    final String phone;
    final LatLng location;
    final MapPresenter presenter;
    final Station switchboard;

    AddPlaceCallback(String str, String str2, String str3, LatLng latLng, MapPresenter mapPresenter, Station station) {
        this.address = str;
        this.name = str2;
        this.phone = str3;
        this.location = latLng;
        this.presenter = mapPresenter;
        this.switchboard = station;
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.Nullable Place place) {
        ArrayList<AllPlaceResponse.Recent> recent;
        // A missing application instance, a missing cached response or a null recent list each
        // leaves the cache untouched, with no error raised.
        MideroApplication instance = MideroApplication.Companion.getInstance();
        if (!(instance == null)) {
            AllPlaceResponse allPlaces = instance.getAllPlaceResponse();
            if (!(allPlaces == null)) {
                recent = allPlaces.getRecent();
            } else {
                recent = null;
            }
            if (!(recent == null)) {
                // Index 0 makes the new place the most recent one. The coordinates are narrowed
                // from double to float, which keeps about seven significant digits.
                recent.add(0, new AllPlaceResponse.Recent(null, new AllPlaceResponse.Coordinate((float) location.latitude, (float) location.longitude), this.name, this.address));
            }
        }
    }

    @Override
    public void onFailure() {
        DebugLog.INSTANCE.debug("onAddPlaceFailure");
    }

    @Override
    public void onComplete() {
    }
}
