/*
 * Runs once the Google map is available and sets the map screen up around it. It stores the map on
 * the fragment, builds the map manager from the application and records the starting zoom. It then
 * picks a layout from the application's trip status, applies the map style and finally installs
 * the camera listeners, which read back the map and zoom stored here. Later steps read the map
 * from the fragment again instead of using the parameter.
 */
package com.midero.phucxuyen.screen.map;

import android.content.Context;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Finishes map setup once Google Maps is ready. It needs the application instance and a context at
 * each step. A detached fragment, which has a null context, skips the rest of the setup.
 */
final class MapReadyCallback implements OnMapReadyCallback {
    final MapFragment screen;

    MapReadyCallback(MapFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Stored first, so even when setup stops early for a missing context the fragment still
        // holds the map.
        MapFragment.setGoogleMap(this.screen, googleMap);
        MapFragment mapFragment = this.screen;
        MideroApplication instance = MideroApplication.Companion.getInstance();
        if (instance != null) {
            Intrinsics.checkExpressionValueIsNotNull(googleMap, "googleMap");
            // A null context here returns with no map manager, zoom or listeners set.
            Context context = this.screen.getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                MapFragment.setMapManager(mapFragment, instance.createMapManager(googleMap, context));
                // Seeds the whole-number zoom that CameraIdleListener compares against, so its
                // first idle event reports a change only if the camera zoom crossed an integer.
                MapFragment.setLastZoom(this.screen, (int) googleMap.getCameraPosition().zoom);
                MideroApplication instance2 = MideroApplication.Companion.getInstance();
                if (instance2 != null) {
                    // Statuses 5, 7 and 8 cap zoom at 18 and show their own panels; any other
                    // status, including 0, takes the default branch.
                    switch (instance2.getTripStatus()) {
                        case 5:
                            DebugLog.INSTANCE.debug("STATE_COMPLETED");
                            GoogleMap googleMap2 = MapFragment.getGoogleMap(this.screen);
                            if (googleMap2 != null) {
                                googleMap2.setMaxZoomPreference(18.0f);
                                this.screen.getPresenter().showCompletedState();
                                break;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        // Status 7 shows the cancelled state with the toolbar hidden and the
                        // bottom sheet shown.
                        case 7:
                            GoogleMap googleMap3 = MapFragment.getGoogleMap(this.screen);
                            if (googleMap3 != null) {
                                googleMap3.setMaxZoomPreference(18.0f);
                                this.screen.getPresenter().showCancelledState();
                                this.screen.getPresenter().hideToolbar();
                                this.screen.getPresenter().showBottomSheet();
                                break;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        // Status 8 shows the services panel, hides the toolbar, shows the bottom
                        // sheet and adds the complete button.
                        case 8:
                            GoogleMap googleMap4 = MapFragment.getGoogleMap(this.screen);
                            if (googleMap4 != null) {
                                googleMap4.setMaxZoomPreference(18.0f);
                                this.screen.getPresenter().showServices();
                                this.screen.getPresenter().hideToolbar();
                                this.screen.getPresenter().showBottomSheet();
                                this.screen.getPresenter().showCompleteButton();
                                break;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        // The default layout also turns off the SDK's built-in my-location button
                        // and hides the booking info and service layouts.
                        default:
                            DebugLog.INSTANCE.debug("ELSE");
                            this.screen.getPresenter().setupDefaultState();
                            UiSettings uiSettings = googleMap.getUiSettings();
                            Intrinsics.checkExpressionValueIsNotNull(uiSettings, "googleMap.uiSettings");
                            uiSettings.setMyLocationButtonEnabled(false);
                            this.screen.getPresenter().hideBookingInfo();
                            this.screen.getPresenter().hideServiceLayout();
                            break;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
                MapUtils mapUtils = MapUtils.INSTANCE;
                // The context is read again; if it is now null the method returns after the layout
                // step, leaving the style and both camera listeners unset.
                Context context2 = this.screen.getContext();
                if (context2 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
                    mapUtils.applyMapStyle(context2, googleMap);
                    GoogleMap googleMap5 = MapFragment.getGoogleMap(this.screen);
                    if (googleMap5 != null) {
                        // Both listeners receive this callback and reach the fragment through its
                        // screen field.
                        googleMap5.setOnCameraMoveStartedListener(new CameraMoveStartedListener(this));
                        GoogleMap googleMap6 = MapFragment.getGoogleMap(this.screen);
                        if (googleMap6 != null) {
                            googleMap6.setOnCameraIdleListener(new CameraIdleListener(this));
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                return;
            }
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
