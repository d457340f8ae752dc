/*
 * Runs when the Google map is ready. It stores the map and a new MapManager on the fragment and
 * enables map interaction. With a context, it then applies the map style and centres the camera on
 * the application's current location when one is known. Finally it asks the presenter to refresh
 * markers and draw the fragment's stations. The manager must be stored before the camera step,
 * which reads it back through the fragment.
 */
package com.midero.phucxuyen.multistations;

import android.content.Context;
import android.location.Location;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.utils.MapManager;
import com.midero.phucxuyen.utils.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import kotlin.jvm.internal.Intrinsics;

final class MapReadyListener implements OnMapReadyCallback {
    final /* synthetic */ FragmentMultiStations this$0;

    MapReadyListener(FragmentMultiStations fragmentMultiStations) {
        this.this$0 = fragmentMultiStations;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // The map and manager are stored first; the camera step below fetches the manager again
        // through the fragment accessor.
        FragmentMultiStations.setGoogleMap(this.this$0, googleMap);
        FragmentMultiStations.setMapManager(this.this$0, new MapManager(googleMap, this.this$0.getContext()));
        MapUtils mapUtils = MapUtils.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(googleMap, "googleMap");
        mapUtils.setMapInteractionEnabled(googleMap, true);
        MapUtils mapUtils2 = MapUtils.INSTANCE;
        Context context = this.this$0.getContext();
        // A null context, as when the fragment is not attached, returns below. The style, camera
        // move and markers are then all skipped.
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            mapUtils2.applyMapStyle(context, googleMap);
            MideroApplication application = MideroApplication.Companion.getInstance();
            // A missing application instance throws a NullPointerException here instead of
            // skipping the camera step.
            if (application == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (application.getCurrentLocation() != null) {
                MapManager mapManager = FragmentMultiStations.getMapManager(this.this$0);
                if (mapManager != null) {
                    MapUtils mapUtils3 = MapUtils.INSTANCE;
                    MideroApplication application2 = MideroApplication.Companion.getInstance();
                    if (application2 != null) {
                        Location location = application2.getCurrentLocation();
                        if (location != null) {
                            // The location is read again from the application instead of reusing
                            // the value checked above; a null on this second read throws.
                            mapManager.moveCamera(mapUtils3.toLatLng(location));
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            ((StationMapPresenter) this.this$0.getPresenter()).refreshMarkers();
            ((StationMapPresenter) this.this$0.getPresenter()).showStations(FragmentMultiStations.getArrStations(this.this$0));
            return;
        }
        return;
    }
}
