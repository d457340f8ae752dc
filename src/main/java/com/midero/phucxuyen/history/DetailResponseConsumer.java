/*
 * An RxJava consumer that completes one trip's detail response and shows it. It acts only when the
 * response's success is 1 and the history list entry it was built with is non-null. In that case
 * it logs the loaded data, then copies values from the list entry into the detail: booking id,
 * price, currency, distance, discount, times, charge type, surcharge, type and cancel state. It
 * also copies the list position and the stations converted from the entry's waypoints. The service
 * icon, name and telephone come from the application's services map. Finally it passes the detail
 * to the presenter view's showTripDetail.
 */
package com.midero.phucxuyen.history;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

final class DetailResponseConsumer<T> implements Consumer<ApiResponse<TripHistory>> {

  /**
   * The trip may be null; accept then only logs and shows nothing. The position is stored as given
   * and copied into the detail.
   */
  DetailResponseConsumer(HistoryPresenterImpl presenter, AllTripsHistoryResponse.Histories trip, Integer position) {
    this.presenter = presenter;
    this.trip = trip;
    this.position = position;
  }

    @Override
    public final void accept(ApiResponse<TripHistory> response) {
        // A null response, or a success value other than 1 (including null), is dropped without
        // any view update.
        if (response != null) {
            Integer success = response.getSuccess();
            if (success != null && success.intValue() == 1) {
                DebugLog debugLog = DebugLog.INSTANCE;
                StringBuilder builder = new StringBuilder().append("EachTripHistoryResponse: ");
                TripHistory loaded = response.getData();
                // When the response has no data, the log line contains the text null.
                debugLog.debug(builder.append(loaded != null ? loaded.toString() : null).toString());
                AllTripsHistoryResponse.Histories trip = this.trip;
                // Completes the loaded detail with the values already known from the history list.
                if (trip != null) {
                    // Each step re-reads getData and null-checks it, so a response without data
                    // passes through every block without effect and never reaches the view.
                    TripHistory tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setBookingId(trip.getBookingId());
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setTotalPrice(trip.getTotalPrice());
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        MideroApplication application = MideroApplication.Companion.getInstance();
                        // The application instance and its services map must both exist; otherwise
                        // a NullPointerException ends this delivery before the view is updated.
                        if (application == null) {
                            throw new NullPointerException();
                        }

                        HashMap<String, AllTripsHistoryResponse.Services> services = application.getServicesMap();
                        if (services == null) {
                            throw new NullPointerException();
                        }

                        // Services are keyed by the service id in string form, so id 3 looks up
                        // "3"; an id missing from the map leaves the icon null.
                        AllTripsHistoryResponse.Services service = services.get(String.valueOf(trip.getServiceId()));
                        tripHistory.setServiceIcon(service != null ? service.getImgSelected() : null);
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        MideroApplication application = MideroApplication.Companion.getInstance();
                        if (application == null) {
                            throw new NullPointerException();
                        }

                        HashMap<String, AllTripsHistoryResponse.Services> services = application.getServicesMap();
                        if (services == null) {
                            throw new NullPointerException();
                        }

                        AllTripsHistoryResponse.Services service = services.get(String.valueOf(trip.getServiceId()));
                        tripHistory.setServiceName(service != null ? service.getName() : null);
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setCurrency(trip.getCurrency());
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setDistance(Float.valueOf(trip.getDistance()));
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setDiscount(trip.getDiscount());
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setDate(trip.getStartTime());
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setPosition(this.position);
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setCanceledType(Integer.valueOf(trip.getCancel()));
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        ArrayList stopObjs;
                        Utils.Companion utilsCompanion = Utils.Companion;
                        // waypointsToStations receives a new empty list together with the entry's
                        // waypoints, and the list it returns becomes the detail's stations.
                        ArrayList<Station> stations = new ArrayList<Station>();
                        stopObjs = trip.getWaypoints();
                        stopObjs = utilsCompanion.waypointsToStations(stations, stopObjs);
                        tripHistory.setArrStations(stopObjs);
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        MideroApplication application = MideroApplication.Companion.getInstance();
                        if (application == null) {
                            throw new NullPointerException();
                        }

                        HashMap<String, AllTripsHistoryResponse.Services> services = application.getServicesMap();
                        if (services == null) {
                            throw new NullPointerException();
                        }

                        AllTripsHistoryResponse.Services service = services.get(String.valueOf(trip.getServiceId()));
                        // Same lookup as for the icon and name, this time storing the service's
                        // telephone as the support contact.
                        tripHistory.setSupportCenter(service != null ? service.getTelephone() : null);
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setTime(trip.getTime());
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setTypeCharge(trip.getTypeCharged());
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setSurcharge(trip.getSurcharge());
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        tripHistory.setType(trip.getType());
                    }

                    tripHistory = response.getData();
                    if (tripHistory != null) {
                        // The view is called only after all values are merged, and only here, so a
                        // partly filled detail is never shown.
                        this.presenter.getView().showTripDetail(tripHistory);
                    }

                }
            }
        }
    }

  /**
   * The presenter whose view receives the completed detail.
   */
  final HistoryPresenterImpl presenter;

  /**
   * The history list entry whose values are merged into the loaded detail; it may be null.
   */
  final AllTripsHistoryResponse.Histories trip;

  /**
   * The list index of the entry, copied into the detail unchanged.
   */
  final Integer position;
}
