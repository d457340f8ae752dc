/*
 * Sets up the map once it is ready: it enables interaction, caps zoom at level 16 and applies the
 * app's map style, then stores a new MapManager on the fragment and asks the presenter to show the
 * fragment's trip.
 */
package com.midero.phucxuyen.tripdetail;

import android.content.Context;

import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.MapManager;
import com.midero.phucxuyen.utils.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import kotlin.jvm.internal.Intrinsics;

final class TripMapReadyCallback implements OnMapReadyCallback {
    final TripDetailFragment fragment;

    TripMapReadyCallback(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        MapUtils mapUtils = MapUtils.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(googleMap, "googleMap");
        // Interaction and the zoom cap are applied even when the fragment has no context; only
        // styling and the steps after it depend on one.
        mapUtils.setMapInteractionEnabled(googleMap, true);
        googleMap.setMaxZoomPreference(16.0F);
        MapUtils styleUtils = MapUtils.INSTANCE;
        Context context = this.fragment.getContext();
        // When the fragment has no context, the manager is not created and the trip is not shown.
        if (context == null) {
            return;
        } else {
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            styleUtils.applyMapStyle(context, googleMap);
            // The manager is stored before showTrip runs, so the fragment already holds a manager
            // for this map when the trip is shown.
            TripDetailFragment.setMapManager(fragment, new MapManager(googleMap, fragment.getContext()));
            DebugLog.INSTANCE.debug("eachTripHistoryResponse: " + TripDetailFragment.getEachTripHistoryResponse(fragment));
            fragment.getPresenter().showTrip(TripDetailFragment.getEachTripHistoryResponse(fragment));
        }
    }
}
