/*
 * Sets up the search screen's map once Google Maps hands it over. It stores the map and a new
 * MapManager on the fragment, turns map interaction off, and applies the map style when a context
 * exists. It then centres the camera at zoom 15 on the searched station, or else on the
 * application's current location. Finally it installs a CameraIdleListener so that later camera
 * stops update the query field and progress.
 */
package com.midero.phucxuyen.searchplace;

import android.content.Context;
import android.location.Location;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.utils.AnswersLogger;
import com.midero.phucxuyen.utils.MapManager;
import com.midero.phucxuyen.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

final class MapReadyCallback implements OnMapReadyCallback {
    final FragmentSearchPlace fragment;

    MapReadyCallback(FragmentSearchPlace fragmentSearchPlace) {
        super();
        fragment = fragmentSearchPlace;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        LatLng currentLatLng;

        // The map is stored first so that other handlers, such as CenterMapClickListener, can read
        // it through the fragment.
        FragmentSearchPlace.setGoogleMap(fragment, googleMap);
        FragmentSearchPlace.setMapManager(fragment, new MapManager(googleMap, fragment.getContext()));

        // Interaction is turned off here; nothing in this callback turns it back on.
        MapUtils.INSTANCE.setMapInteractionEnabled(googleMap, false);
        Context context = fragment.getContext();
        // Without a context, the map keeps its default style.
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            MapUtils.INSTANCE.applyMapStyle(context, googleMap);
        }

        // Center on the searched station, otherwise on the last known location
        moveCamera:
        {
            // A stored station whose LatLng is null throws a NullPointerException. A latitude of
            // exactly 0.0 counts as no position and falls through to the current location.
            if (FragmentSearchPlace.getSearchStation(fragment) != null) {
                Station searchStation = FragmentSearchPlace.getSearchStation(fragment);
                if (searchStation == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                LatLng stationLatLng = searchStation.getLatLng();
                if (stationLatLng == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (stationLatLng.latitude != 0.0) {
                    Station station = FragmentSearchPlace.getSearchStation(fragment);
                    if (station == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    LatLng target = station.getLatLng();
                    if (target == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // CameraPosition(target, zoom 15, tilt 0, bearing 0). The labelled break then
                    // skips the current-location fallback.
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                            (target, 15, 0.0F, 0.0F)));
                    break moveCamera;
                }
            }

            // A missing application instance throws here, outside the try block, so it is not
            // caught below.
            MideroApplication application = MideroApplication.Companion.getInstance();
            if (application == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // With no current location, the camera is left wherever the map starts.
            if (application.getCurrentLocation() != null) {
                try {
                    MideroApplication mideroApplication = MideroApplication.Companion.getInstance();
                    if (mideroApplication != null) {
                        Location locationLast = mideroApplication.getCurrentLocation();
                        if (locationLast != null) {
                            currentLatLng = MapUtils.INSTANCE.toLatLng(locationLast);
                            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, 15, 0.0F, 0.0F)));
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } catch (java.lang.Exception exception) {
                    String message = exception.getMessage();
                    if (message != null) {
                        AnswersLogger.instance.logCustomEvent("convertLocationToLatLng",
                                "FragmentSearchPlace-initViews", message);
                    }
                }
            }
        }
        // Set after the initial camera move. The listener keeps this callback so it can reach the
        // fragment.
        googleMap.setOnCameraIdleListener(new CameraIdleListener(this));


    }
}
