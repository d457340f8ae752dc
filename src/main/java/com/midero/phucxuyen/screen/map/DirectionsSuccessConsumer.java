/*
 * Runs once directions are ready and decides how the route is drawn. It notifies the view and
 * shows resumed-trip info when the trip status is 1. It then checks the selected service. No
 * service, or a null waypoint list, draws the presenter's default route and hides the waypoint and
 * sub-navigation views. A non-empty list sets up waypoints with zero camera padding, and an empty
 * list requests the directions again with the stored start, end and note.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import com.midero.phucxuyen.utils.DebugLog;

final class DirectionsSuccessConsumer<T> implements Consumer<Unit> {
    final MapPresenter mapPresenter;
    /**
     * Passed unchanged to requestDirections when an empty waypoint list starts a new request.
     */
    final String startPoint, endPoint, note;

    DirectionsSuccessConsumer(MapPresenter mapPresenter, String startPoint, String endPoint, String note) {
        this.mapPresenter = mapPresenter;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.note = note;
    }

    @Override
    public final void accept(Unit it1) {
        // A NullPointerException from a missing service is caught and only
        // logged. The remaining steps are skipped.
        try {
            mapPresenter.getView().onDirectionsReady();
            if (MideroApplication.Companion.getInstance().getTripStatus() == 1) {
                mapPresenter.getView().showResumedTripInfo();
            }

            if (MideroApplication.Companion.getInstance().getSelectedService() != null) {
                // Both views are made visible first and are hidden again only on the null-list
                // path below.
                mapPresenter.getView().setWaypointsVisible(true);
                mapPresenter.getView().setSubNavigationVisible(true);

                GetServiceResponse.Services services = MideroApplication.Companion.getInstance().getSelectedService();
                if (services == null) throw new NullPointerException();
                ArrayList<LatLng> arrayList = services.getWaypoints();
                // The Boolean stays null when the list is null, which keeps that case apart from
                // an empty list.
                Boolean isEmpty = null;
                if (arrayList != null) isEmpty = arrayList.isEmpty();
                // A null waypoint list falls back to the default route.
                if (isEmpty == null) {
                    MapPresenter.showRoute(mapPresenter, MapPresenter.getDefaultRoute(mapPresenter));
                    mapPresenter.getView().setWaypointsVisible(false);
                    mapPresenter.getView().setSubNavigationVisible(false);
                    return;
                }
                if (!isEmpty) {
                    // Zero padding is set before setupWaypoints runs.
                    mapPresenter.setCameraPadding(0);
                    mapPresenter.setupWaypoints();
                } else {
                    // request the directions again while under the retry limit
                    if (mapPresenter.getDirectionRetryCount() < 5) {
                        MapPresenter.requestDirections(mapPresenter, startPoint, endPoint, note);

                    }
                }
            } else {
                MapPresenter.showRoute(mapPresenter, MapPresenter.getDefaultRoute(mapPresenter));
                mapPresenter.getView().setWaypointsVisible(false);
                mapPresenter.getView().setSubNavigationVisible(false);
            }
        } catch (NullPointerException ne) {
            String npeMsg = ne.getMessage();
            if (npeMsg != null) DebugLog.INSTANCE.debug(npeMsg);
        }
    }
}
