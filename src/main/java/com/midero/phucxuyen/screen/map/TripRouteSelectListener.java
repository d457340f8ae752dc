/*
 * Handles a route pick from RouteAdapter. It records the index on the fragment and looks up the
 * trip item at that index in the application's service response. It then asks the fragment to show
 * that item's name, address and services, and finally hides the presenter's loading.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.adapter.RouteAdapter;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TripRouteSelectListener implements RouteAdapter.ItemSelectListener {
    final MapFragment mapFragment;

    TripRouteSelectListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onItemSelected(int i10) {
        // The index is stored first, even when the lookup below finds nothing to show.
        MapFragment.setSelectedIndex(mapFragment, i10);
        MideroApplication companion = MideroApplication.Companion.getInstance();
        if (companion != null) {
            GetServiceResponse services = companion.getServiceResponse();
            if (services != null) {
                ArrayList<GetServiceResponse.TripItem> items = services.getTrips();
                if (items != null) {
                    MapFragment mapFragment2 = mapFragment;
                    // The index must fall within the trips list, or get throws.
                    String name = items.get(i10).getName();
                    String address = items.get(i10).getAddress();
                    ArrayList<GetServiceResponse.Services> services2 = items.get(i10).getServices();
                    // A missing application, service response or trips list skips showRoute, but
                    // null services on the chosen item throw.
                    if (services2 != null) {
                        mapFragment2.showRoute(name, address, services2);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
        }
        // Loading is hidden after every selection that does not throw.
        mapFragment.getPresenter().hideLoading();
    }
}
