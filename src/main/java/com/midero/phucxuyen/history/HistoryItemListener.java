/*
 * Callbacks from the trip history adapter, each reading the entry at the given position from the
 * fragment's histories. A row click loads that trip's detail through the presenter when the
 * network is available; otherwise it shows a snackbar asking the user to check the connection. A
 * favourite click takes the service image and name from the application's services map and the
 * first and last waypoints of the trip. From these it builds a FavouriteTripSQLite, saves it
 * through the presenter and then calls getFavouriteTrips.
 */
package com.midero.phucxuyen.history;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.TripHistoryAdapter.ITripHistoryAdapter;
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.utils.NetworkUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class HistoryItemListener implements ITripHistoryAdapter {

    HistoryItemListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public void onItemClick(int position) {
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        // A fragment without a context makes this throw a NullPointerException before the network
        // check.
        Context context = this.fragment.getContext();
        if (context == null) {
            throw new NullPointerException();
        }

        if (networkUtils.isNetworkAvailable(context)) {
            // The same position selects the entry and, boxed, becomes the index stored in the
            // loaded detail.
            this.fragment.getPresenter().loadTripDetail((AllTripsHistoryResponse.Histories) HistoryFragment.getHistories(this.fragment).get(position), Integer.valueOf(position));
        } else {
            SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
            context = this.fragment.getContext();
            if (context == null) {
                throw new NullPointerException();
            }

            // The snackbar is placed in the fragment's cached coordinator layout with the NOTIFY
            // style.
            snackbarUtils.showNotifySnackbar(context, (CoordinatorLayout) this.fragment.getCachedView(R.id.coordinatorLayoutHistory), R.string.please_check_internet, 1500, SnackbarUtils.INSTANCE.getNOTIFY());
        }

    }

    @Override
    public void onFavoriteClick(int position) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            throw new NullPointerException();
        }

        HashMap<String, AllTripsHistoryResponse.Services> services = application.getServicesMap();
        if (services == null) {
            throw new NullPointerException();
        }

        String serviceImage;
        String serviceName;
        // The key is the service id in string form, matching the map's string keys; an id with no
        // service sets both image and name to empty strings.
        if (services.containsKey("" + String.valueOf(((AllTripsHistoryResponse.Histories) HistoryFragment.getHistories(this.fragment).get(position)).getServiceId()))) {
            StringBuilder builder = new StringBuilder();
            MideroApplication imageApplication = MideroApplication.Companion.getInstance();
            if (imageApplication == null) {
                throw new NullPointerException();
            }

            HashMap<String, AllTripsHistoryResponse.Services> imageServices = imageApplication.getServicesMap();
            if (imageServices == null) {
                throw new NullPointerException();
            }

            // The application and its map are fetched again for each field, so each fetch repeats
            // the null checks and throws NullPointerException if either is missing.
            AllTripsHistoryResponse.Services imageService = imageServices.get(""
                    + String.valueOf(((AllTripsHistoryResponse.Histories) HistoryFragment.getHistories(this.fragment).get(position)).getServiceId()));
            // String.valueOf turns a missing image into the text "null", so the image value is
            // never null here; appending the empty string changes nothing.
            serviceImage = builder.append(String.valueOf(imageService != null ? imageService.getImgSelected() : null)).append("").toString();
            MideroApplication nameApplication = MideroApplication.Companion.getInstance();
            if (nameApplication == null) {
                throw new NullPointerException();
            }

            HashMap<String, AllTripsHistoryResponse.Services> nameServices = nameApplication.getServicesMap();
            if (nameServices == null) {
                throw new NullPointerException();
            }

            AllTripsHistoryResponse.Services nameService = nameServices.get(""
                    + String.valueOf(((AllTripsHistoryResponse.Histories) HistoryFragment.getHistories(this.fragment).get(position)).getServiceId()));
            // Unlike the image, a missing name stays null.
            serviceName = nameService != null ? nameService.getName() : null;
        } else {
            serviceImage = "";
            serviceName = "";
        }

        // When the entry has no waypoint list, nothing is saved and the favourites are not
        // re-read.
        ArrayList<AllTripsHistoryResponse.Waypoints> waypoints = ((AllTripsHistoryResponse.Histories) HistoryFragment.getHistories(this.fragment).get(position)).getWaypoints();
        if (waypoints != null) {
            // A favourite needs a distinct start and end, so only trips with at least two waypoints are saved.
            if (waypoints.size() > 1) {
                // The start uses the first waypoint's geocode and coordinates and the end uses the
                // last waypoint's. Each coordinate pair becomes "x y", so X 10.5 and Y 106.7 give
                // "10.5 106.7".
                this.fragment.getPresenter().saveFavouriteTrip(new FavouriteTripSQLite(0, serviceImage, serviceName,
                        waypoints.get(0).getGeocode(),
                        waypoints.get(waypoints.size() - 1).getGeocode(),
                        String.valueOf(waypoints.get(0).getCoordX()) + " " + waypoints.get(0).getCoordY(),
                        String.valueOf(waypoints.get(waypoints.size() - 1).getCoordX()) + " " + waypoints.get(waypoints.size() - 1).getCoordY()));
            }
            // This runs even when fewer than two waypoints meant nothing was saved, and the map it
            // returns is not used here.
            this.fragment.getPresenter().getFavouriteTrips();
        }
    }

    /**
     * The fragment that supplies the context, the histories list, the presenter and the cached
     * views.
     */
    final HistoryFragment fragment;
}
