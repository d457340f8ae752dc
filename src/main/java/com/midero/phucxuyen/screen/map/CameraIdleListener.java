/*
 * Reacts each time the map camera comes to rest. It keeps the fragment's stored whole-number zoom
 * in step with the camera and refreshes the zoom controls only when that number changes. It may
 * then show a first-launch guide. It is created by MapReadyCallback, whose fragment holds the map
 * and the zoom this listener reads and writes.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.utils.DebugLog;
import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    final MapReadyCallback mapCallback;

    CameraIdleListener(MapReadyCallback mapCallback) {
        this.mapCallback = mapCallback;
    }

    @Override
    public final void onCameraIdle() {
        int lastZoom = MapFragment.getLastZoom(this.mapCallback.screen);
        GoogleMap googleMap = MapFragment.getGoogleMap(this.mapCallback.screen);
        if (googleMap != null) {
            // Zoom is cut to an int before comparing, so a stored 15 against a camera zoom of 15.7
            // means no change, while 16.2 stores 16 and updates the controls.
            if (lastZoom != ((int) googleMap.getCameraPosition().zoom)) {
                MapFragment mapFragment = this.mapCallback.screen;
                GoogleMap googleMap2 = MapFragment.getGoogleMap(mapFragment);
                if (googleMap2 != null) {
                    MapFragment.setLastZoom(mapFragment, (int) googleMap2.getCameraPosition().zoom);
                    this.mapCallback.screen.getPresenter().updateZoomControls();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            MideroApplication instance = MideroApplication.Companion.getInstance();
            if (instance != null) {
                if (instance.getTripStatus() == 0 && MapFragment.isFirstLaunch(this.mapCallback.screen)) {
                    DebugLog.INSTANCE.debug("firstLauncher");
                    this.mapCallback.screen.getPresenter().showFirstLaunchGuide();
                    return;
                }
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
