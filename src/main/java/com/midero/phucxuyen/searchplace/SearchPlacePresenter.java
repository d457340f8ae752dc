/*
 * Presenter for the place-search screen; it combines Google place lookups, the app's ApiService
 * and local DataManager storage. Most methods forward to SearchPlaceView. Lookups go through a
 * lazily created PlaceInteractorImpl, with callback objects that carry this presenter.
 * Nearby-place and reverse-geocode requests run on the io scheduler, return on the main thread and
 * are tracked in disposables. openMain builds and connects a GoogleApiClient, which disconnect
 * closes. onDestroy resets the helper and disposes the tracked requests. The three services are
 * set by injection in the constructor.
 */
package com.midero.phucxuyen.searchplace;

import android.location.Location;
import android.os.Bundle;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.searchplacehomeorwork.di.SearchPlaceHomeOrWorkComponent;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class SearchPlacePresenter extends BasePresenterImpl<SearchPlaceView>
        implements PlaceSearchView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Created on first use by showPlaceDetails, updatePlace, showPlaceAt or searchPlaces; read and
     * replaced from outside through the static accessors, and reset in onDestroy.
     */
    private PlaceInteractorImpl placesHelper;
    /**
     * Built once by openMain and reused by later openMain and disconnect calls.
     */
    private GoogleApiClient googleApiClient;
    @Nullable
    private GoogleApiService googleApiService;
    @Nullable
    private ApiService apiService;
    @Nullable
    private DataManager dataHelper;
    /**
     * Tracks the nearby and address requests; recent-place loading and saved-place replacement are
     * not added, so onDestroy does not cancel them.
     */
    private CompositeDisposable disposables;

    /**
     * Injection needs the application, its AppComponent and the search-place component all
     * non-null; if any is null, the three services remain null and methods that dereference them
     * throw NullPointerException.
     */
    public SearchPlacePresenter(@NotNull SearchPlaceView searchPlaceView) {
        super(searchPlaceView);
        Intrinsics.checkParameterIsNotNull(searchPlaceView, "searchPlaceView");
        this.disposables = new CompositeDisposable();
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                SearchPlaceHomeOrWorkComponent component;
                if ((component = appComponent.getSearchPlaceComponent()) != null) {
                    component.inject(this);
                }
            }
        }
    }

    /**
     * Static accessor that gives code outside the class the private helper field.
     */
    public static final PlaceInteractorImpl getPlacesHelper(SearchPlacePresenter presenter) {
        return presenter.placesHelper;
    }

    // Clears the stored places, then stores the given response
    private final void replaceSavedPlaces(AllPlaceResponse response) {
        // flatMap makes the store wait for the clear to finish; both run on the io scheduler,
        // success is ignored and any error goes to ErrorLogConsumer.
        Single.fromCallable(new SearchPlaceCallable(this))
                .flatMap(new SearchPlaceFunction(this, response))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), ErrorLogConsumer.INSTANCE);
    }

    /**
     * Static entry to the private replaceSavedPlaces for code outside the class.
     */
    public static final void replaceSavedPlacesFor(SearchPlacePresenter presenter, AllPlaceResponse response) {
        presenter.replaceSavedPlaces(response);
    }

    public static final void setPlacesHelper(SearchPlacePresenter presenter, PlaceInteractorImpl helper) {
        presenter.placesHelper = helper;
    }

    @Override
    public void updateRemoveDestinationButton() {
        this.getView().updateRemoveDestinationButton();
    }

    @Override
    public void showSearchingInQuery() {
        this.getView().showSearchingInQuery();
    }

    @Nullable
    public final GoogleApiService getGoogleApiService() {
        return this.googleApiService;
    }

    @Inject
    public final void setGoogleApiService(@Nullable GoogleApiService service) {
        this.googleApiService = service;
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    @Inject
    public final void setApiService(@Nullable ApiService service) {
        this.apiService = service;
    }

    @Nullable
    public final DataManager getDataHelper() {
        return this.dataHelper;
    }

    @Inject
    public final void setDataHelper(@Nullable DataManager dataManager) {
        this.dataHelper = dataManager;
    }

    @Override
    public void moveToCurrentLocation() {
        this.getView().moveToCurrentLocation();
    }

    @Override
    public void loadRecentPlaces() {
        // Single.defer builds the source from ProfileSupplier only at subscription, on the io
        // scheduler; SearchResultConsumer receives the result on the main thread.
        Single.defer(new ProfileSupplier(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResultConsumer(this), ErrorLogConsumer.INSTANCE);
    }

    @Override
    public void showPlaceDetails(int requestCodePlaceDetail, @NotNull Place place, boolean isSaveMode) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        this.getView().showMessage(-1);
        // Lazy creation keeps one helper for all lookups until onDestroy resets it.
        if (this.placesHelper == null) {
            this.placesHelper = new PlaceInteractorImpl();
        }

        DebugLog.INSTANCE.debug("PlaceId " + place.getPlaceId());
        // A place without a placeId gets no lookup, so after the message and the log nothing else
        // happens.
        if (place.getPlaceId() != null) {
            PlaceInteractorImpl helper = this.placesHelper;
            if (helper == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            helper.updatePlace(this.googleApiService, place, new PlaceDetailsCallback(this,
                    place, isSaveMode, requestCodePlaceDetail));
        }

    }

    @Override
    public void showPlace(@NotNull Station station) {
        Intrinsics.checkParameterIsNotNull(station, "station");
        this.getView().showStation(station);
    }

    @Override
    public void updatePlace(int requestCodePlaceDetail, int statusCode, @NotNull Place place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        if (this.placesHelper == null) {
            this.placesHelper = new PlaceInteractorImpl();
        }

        // Saving requires name, coordinates and placeId. If any is null, nothing is saved and no
        // callback runs.
        String name = place.getName();
        if (name != null) {
            String latLng = place.getLatLng();
            if (latLng != null) {
                String placeId = place.getPlaceId();
                if (placeId != null) {
                    PlaceInteractorImpl helper = this.placesHelper;
                    if (helper == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // statusCode goes to both savePlace and SavePlaceCallback, while
                    // requestCodePlaceDetail goes only to the callback, together with the checked
                    // name and coordinates.
                    helper.savePlace(this.apiService, place, statusCode, latLng,
                            name, 1, placeId,
                            new SavePlaceCallback(latLng, name, this, place, statusCode, requestCodePlaceDetail));
                }
            }
        }

    }

    @Override
    public void showPlaceAt(int index, @NotNull Place place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        if (this.placesHelper == null) {
            this.placesHelper = new PlaceInteractorImpl();
        }

        PlaceInteractorImpl helper = this.placesHelper;
        if (helper != null) {
            // The index and place also go to NearbyPlacesCallback, so the callback knows which
            // page the fetch was for.
            helper.fetchPage(this.apiService, index, place.getType(), place.getId(),
                    (NearbyPlacesCallback) (new NearbyPlacesCallback
                    (this, index, place)));
        } else {
            Intrinsics.throwNpe();
        }

    }

    @Override
    public void openMain(@NotNull MainActivity mainActivity) {
        Intrinsics.checkParameterIsNotNull(mainActivity, "mainActivity");
        // The client is built only once, with this presenter as both connection and failure
        // listener and with the location API and both Places APIs added.
        if (this.googleApiClient == null) {
            this.googleApiClient = (new GoogleApiClient.Builder(mainActivity))
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(Places.GEO_DATA_API)
                    .addApi(Places.PLACE_DETECTION_API)
                    .build();
        }

        GoogleApiClient client = this.googleApiClient;
        if (client == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (client.isConnected()) {
            client = this.googleApiClient;
            if (client == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (client.isConnecting()) {
                return;
            }
        }

        client = this.googleApiClient;
        if (client == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        client.connect();

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionFailed(@NotNull ConnectionResult connectionResult) {
        Intrinsics.checkParameterIsNotNull(connectionResult, "connectionResult");
        DebugLog.INSTANCE.debug("onConnectionFailed");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        DebugLog.INSTANCE.debug("onConnectionSuspended");
    }

    @Override
    public void disconnect() {
        // Throws NullPointerException if openMain has never built the client.
        GoogleApiClient client = this.googleApiClient;
        if (client != null) {
            client.disconnect();
        } else {
            Intrinsics.throwNpe();
        }
    }

    @Override
    public void onDestroy() {
        PlaceInteractorImpl helper = this.placesHelper;
        if (helper != null) {
            helper.reset();
        }

        // dispose, unlike clear, also disposes anything added later, so requests started after
        // onDestroy are cancelled at once.
        this.disposables.dispose();
    }

    @Override
    public void setLoading(boolean loading) {
        this.getView().setRefreshing(loading);
    }

    /**
     * Does nothing when the application has no current location. For latitude 10.5 and longitude
     * 106.7 the location string is "10.5, 106.7", with a space after the comma.
     */
    @Override
    public void loadNearbyPlaces() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            if (application.getCurrentLocation() != null) {
                StringBuilder builder = new StringBuilder();
                application = MideroApplication.Companion.getInstance();
                if (application == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                Location location = application.getCurrentLocation();
                if (location == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                builder = builder.append(String.valueOf(location.getLatitude()))
                        .append(", ");
                application = MideroApplication.Companion.getInstance();
                if (application == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                location = application.getCurrentLocation();
                if (location == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                String latLng = builder.append(location.getLongitude()).toString();
                application = MideroApplication.Companion.getInstance();
                String apiKey;
                if (application != null) {
                    apiKey = application.getGoogleApiKey();
                } else {
                    apiKey = null;
                }

                // A missing API key or googleApiService throws NullPointerException before any
                // request is made.
                if (apiKey == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                DebugLog.INSTANCE.debug("Kai:___");
                GoogleApiService service = this.googleApiService;
                if (service == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                this.disposables.add(service.getVicinityPlaces(latLng, "distance", apiKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(EmptyAction.INSTANCE)
                        .subscribe(new PredictionsConsumer(this), ErrorLogConsumer.INSTANCE));
                return;
            }

        }
    }

    @Override
    public void searchPlaces(@NotNull String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        this.getView().showSearching();
        // Searching is shown before the lookup starts; results go to PlaceListCallback.
        if (this.placesHelper == null) {
            this.placesHelper = new PlaceInteractorImpl();
        }

        PlaceInteractorImpl helper = this.placesHelper;
        if (helper != null) {
            helper.searchPlace(googleApiService, query, new PlaceListCallback(this));
        }

    }

    @Override
    public void moveToLocation(@NotNull LatLng centerScreenLatLng) {
        Intrinsics.checkParameterIsNotNull(centerScreenLatLng, "centerScreenLatLng");
        getView().showMessage(-1);
        // Unlike loadNearbyPlaces there is no space: 10.5 and 106.7 give "10.5,106.7".
        String latLng = String.valueOf(centerScreenLatLng.latitude) + "," + centerScreenLatLng.longitude;
        GoogleApiService service = googleApiService;
        if (service == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        MideroApplication application = MideroApplication.Companion.getInstance();
        String apiKey;
        if (application != null) {
            apiKey = application.getGoogleApiKey();
        } else {
            apiKey = null;
        }
        if (apiKey == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // HideLoadingAction runs when the request ends either way, and GeocodeConsumer also
        // receives the original LatLng along with the result.
        disposables.add(service.getAddressName(latLng, apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideLoadingAction(this))
                .subscribe(new GeocodeConsumer(this, centerScreenLatLng), new GeocodeErrorConsumer(this)));
    }

    @Override
    public void hideProgress() {
        this.getView().hideProgress();
    }

    @Override
    public void showContent() {
        this.getView().showContent();
    }
}
