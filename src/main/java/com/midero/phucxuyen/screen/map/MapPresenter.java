/*
 * Drives the booking map from three inputs: requests it starts itself with RxJava, socket events
 * that EventBus delivers to its @Subscribe methods on the main thread, and clicks the fragment
 * forwards. Every Rx subscription goes into one CompositeDisposable, and the chains built here run
 * on the io scheduler and report on the main thread, so stopRefresh can drop pending requests and
 * onDestroy ends them. Trip progress lives on the application object, as a trip status set to 0,
 * 1, 2, 3 or 5 at different steps plus the stored booking answer. Each socket listener is stopped
 * before it is started again. Three countdown timers are started and cancelled around the
 * drivers-around requests and the measuring while a driver comes, and other classes of the package
 * reach private state through the static accessors.
 */
package com.midero.phucxuyen.screen.map;

import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.google.android.gms.maps.model.LatLng;
import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.BookingRequestInfo;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.apihelper.model.DirectionResponse;
import com.midero.phucxuyen.apihelper.model.DriverComingLocationInfo;
import com.midero.phucxuyen.apihelper.model.DriverLocation;
import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.JourneyCoordinate;
import com.midero.phucxuyen.apihelper.model.NewsResponse;
import com.midero.phucxuyen.apihelper.model.PriceRateResponse;
import com.midero.phucxuyen.apihelper.model.RatingDriver;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.apihelper.model.StopJourneyResponse;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.base.BaseView;
import com.midero.phucxuyen.constant.AppConstants;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.event.EventCancelTripSuccess;
import com.midero.phucxuyen.event.EventTripStarted;
import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.model.interactor.ratedriver.RateDriverInteractorImpl;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.MapUtils;
import com.midero.phucxuyen.utils.SocketManager;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the map screen (the booking screen). It loads the services, their fares, the news
 * and the switchboards from the server, asks Google for addresses and routes, books and cancels
 * trips over the socket, and follows the trip through the socket events that SocketManager posts on
 * EventBus (drivers around, booking answer, driver coming, journey, stop journey, cancel). Most
 * screen changes are passed on to the view, which is the map fragment.
 */
public final class MapPresenter extends BasePresenterImpl<MapPresenter.MapView> implements MapInteractor {
    /** Delay between two requests for the drivers around the customer. */
    private static final long DRIVER_LIST_INTERVAL = 5000L;

    /**
     * Set by the injector in the constructor and left null when the application or its component
     * is missing; loadServices, loadPriceRates, loadNews and callSwitchboard then return at once,
     * while the place, wallet, rating and trip-status calls pass the null on to their interactors.
     */
    @Nullable
    private ApiService apiService;
    /**
     * Null in the same case; lookupProvince, lookupAddress and requestDirections then return
     * before any request or view change.
     */
    @Nullable
    private GoogleApiService googleApiService;
    @Nullable
    private DataManager dataManager;
    /**
     * Owns every Rx subscription started here, the trip tracker's included; stopRefresh clears it,
     * which disposes the running requests but keeps accepting new ones, while onDestroy disposes
     * it, after which RxJava disposes anything added at once.
     */
    @NotNull
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created by the presenter itself rather than injected, and released through its own onDestroy
     * when the presenter is destroyed.
     */
    @NotNull
    private final RateDriverInteractorImpl rateDriverInteractor = new RateDriverInteractorImpl();

    /**
     * Null until the fragment calls setCurrentLocation; while null, startGettingDrivers sends no
     * position right away and showDriversOnMap is given a null origin.
     */
    @Nullable
    private LatLng currentLocation;
    /**
     * Starts true and becomes false only in startGettingDrivers after a socket manager was found;
     * stopGettingDrivers sets it back, and the package reads it through isDriverListStopped.
     */
    private boolean driverListStopped = true;
    /**
     * The same pattern for the measuring: false in startMeasuring, true again in stopTimer, read
     * through isMeasuringStopped.
     */
    private boolean measuringStopped = true;
    /**
     * Written through the static setMeasureFinished.
     */
    private boolean measureFinished;
    /**
     * Written through the static setUpdating.
     */
    private boolean updating;
    /**
     * Cancelled and started again by startGettingDrivers, cancelled by stopGettingDrivers; built
     * with this presenter and DRIVER_LIST_INTERVAL.
     */
    @NotNull
    private final CountDownTimer driverListTimer = new DriverListTimer(this, DRIVER_LIST_INTERVAL, 1000L);
    /**
     * No method here starts it; stopGettingDrivers and stopTimer both cancel it, and the package
     * gets it through getLocationTimer.
     */
    @NotNull
    private final CountDownTimer locationTimer = new DriverLocationTimer(this, 0, DRIVER_LIST_INTERVAL, 1000L);
    /**
     * Restarted by startMeasuring and cancelled by stopTimer.
     */
    @NotNull
    private final CountDownTimer measureTimer = new MeasureTimer(this, DRIVER_LIST_INTERVAL, 1000L);

    /**
     * Set and read only through the static setSwitchboards and getSwitchboards.
     */
    @Nullable
    private List<GetServiceResponse.Switchboard> switchboards;
    /**
     * Stored through setDirection; onDirectionLoaded reads it to build the default route and the
     * distance.
     */
    @Nullable
    private DirectionResponse direction;
    @Nullable
    private GeoCodingResponse geoCodingResponse;
    @Nullable
    private AllPlaceResponse places;
    /**
     * The route last passed to showRoute; getRoute returns this same list, not a copy, so a caller
     * that changes it changes the presenter's route.
     */
    @NotNull
    private ArrayList<LatLng> route = new ArrayList<>();
    /**
     * This class only replaces it and never edits it in place: onDirectionLoaded puts in the
     * decoded polyline and setDefaultRoute a copy of its argument.
     */
    @NotNull
    private ArrayList<LatLng> defaultRoute = new ArrayList<>();
    /**
     * Only stored and handed out here; the presenter neither starts nor cancels the task.
     */
    @Nullable
    private AsyncTask<?, ?, ?> currentTask;
    /**
     * The last list of drivers around from the socket, shown again by showDrivers and
     * updateZoomControls without a new request.
     */
    @NotNull
    private ArrayList<DriverLocation> drivers = new ArrayList<>();
    /**
     * Counts direction requests since the last successful load: requestDirections adds one after
     * its null checks and onDirectionLoaded sets 0 only when a route came back, so two failures
     * and then a success read 1, 2, 3, then 0.
     */
    private int directionRetryCount;
    /**
     * Mirrors the padding last sent to the view by setCameraPadding.
     */
    private int cameraPadding;

    public MapPresenter(@NotNull MapView view) {
        super(view);
        // EventBus holds the presenter from here on, so onDestroy must run to unregister it;
        // registering needs at least one @Subscribe method, which this class has.
        EventBus.getDefault().register(this);
        MideroApplication application = MideroApplication.Companion.getInstance();
        // Without the application or its component nothing is injected and the three services stay
        // null; the methods that only talk to the view still work.
        AppComponent appComponent = application != null ? application.getAppComponent() : null;
        if (appComponent != null) {
            // Members injection through a fresh ApiModule calls the @Inject setters below.
            appComponent.mapInjector(new ApiModule()).inject(this);
        }
    }

    // Injected services

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Inject
    public final void setGoogleApiService(@Nullable GoogleApiService googleApiService) {
        this.googleApiService = googleApiService;
    }

    @Inject
    public final void setDataManager(@Nullable DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Nullable
    public final DataManager getDataManager() {
        return this.dataManager;
    }

    // Accessors for the timers, consumers and callbacks of this package

    public static final MapView getView(MapPresenter presenter) {
        // Static so other classes of the package can reach the view; getMapHelper returns the same
        // object.
        return presenter.getView();
    }

    @Nullable
    public static final LatLng getCurrentLocation(MapPresenter presenter) {
        return presenter.currentLocation;
    }

    public static final boolean isDriverListStopped(MapPresenter presenter) {
        return presenter.driverListStopped;
    }

    public static final boolean isMeasuringStopped(MapPresenter presenter) {
        return presenter.measuringStopped;
    }

    public static final void setMeasureFinished(MapPresenter presenter, boolean measureFinished) {
        presenter.measureFinished = measureFinished;
    }

    @NotNull
    public static final CountDownTimer getLocationTimer(MapPresenter presenter) {
        return presenter.locationTimer;
    }

    @Nullable
    public static final List<GetServiceResponse.Switchboard> getSwitchboards(MapPresenter presenter) {
        return presenter.switchboards;
    }

    public static final void setSwitchboards(MapPresenter presenter, @Nullable List<GetServiceResponse.Switchboard> switchboards) {
        presenter.switchboards = switchboards;
    }

    public static final void setDirection(MapPresenter presenter, @Nullable DirectionResponse direction) {
        presenter.direction = direction;
    }

    public static final void setGeoCodingResponse(MapPresenter presenter, @Nullable GeoCodingResponse response) {
        presenter.geoCodingResponse = response;
    }

    public static final void setPlaces(MapPresenter presenter, @Nullable AllPlaceResponse places) {
        presenter.places = places;
    }

    /** The places loaded from the server replace the ones kept on the phone. */
    public static final void updatePlaces(MapPresenter presenter, @NotNull AllPlaceResponse places) {
        // The callable runs on the io scheduler and its result is flat-mapped with the places;
        // ignoreElements drops every item, so only completion or an error matters, and an error
        // goes to ErrorLogConsumer. The subscription joins compositeDisposable, so stopRefresh or
        // onDestroy cuts it off.
        presenter.compositeDisposable.add(Observable.fromCallable(new ServiceCallable(presenter))
                .flatMap(new TripRequestFunction(presenter, places))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements()
                .subscribe(NoOpCompletion.INSTANCE, ErrorLogConsumer.INSTANCE));
    }

    public static final void setUpdating(MapPresenter presenter, boolean updating) {
        presenter.updating = updating;
    }

    @Nullable
    public static final AsyncTask<?, ?, ?> getCurrentTask(MapPresenter presenter) {
        return presenter.currentTask;
    }

    @NotNull
    public static final ArrayList<LatLng> getRoute(MapPresenter presenter) {
        return presenter.route;
    }

    @NotNull
    public static final ArrayList<LatLng> getDefaultRoute(MapPresenter presenter) {
        return presenter.defaultRoute;
    }

    public static final void setDefaultRoute(MapPresenter presenter, @NotNull ArrayList<LatLng> defaultRoute) {
        // Stores a copy, so later changes to the caller's list do not reach the presenter.
        presenter.defaultRoute = new ArrayList<>(defaultRoute);
    }

    @NotNull
    public static final MapView getMapHelper(MapPresenter presenter) {
        return presenter.getView();
    }

    public static final void requestDirections(MapPresenter presenter, @NotNull String startPoint, @NotNull String endPoint, @NotNull String note) {
        presenter.requestDirections(startPoint, endPoint, note);
    }

    /** Draws the given route and keeps it as the current one. */
    public static final void showRoute(MapPresenter presenter, @NotNull ArrayList<LatLng> route) {
        // The list is kept as given, without a copy, and then drawn.
        presenter.route = route;
        presenter.getView().drawRoute(route);
    }

    public final int getDirectionRetryCount() {
        return this.directionRetryCount;
    }

    public final void setCurrentLocation(@Nullable LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    public final void setCurrentTask(@Nullable AsyncTask<?, ?, ?> currentTask) {
        this.currentTask = currentTask;
    }

    @NotNull
    private static String getLanguage() {
        // The language code of the phone's default locale, for example en, sent with each server
        // request here that takes a language.
        return Locale.getDefault().getLanguage();
    }

    @Nullable
    private static SocketManager getSocketManager() {
        // Looked up on each call instead of kept; null when the application or its socket manager
        // is missing, and then every socket step in this class is skipped.
        MideroApplication application = MideroApplication.Companion.getInstance();
        return application != null ? application.getSocketManager() : null;
    }

    // Server requests

    /** GET get-service for the region (province) the customer is in. */
    public final void loadServices(@NotNull String regionName) {
        // Returns before showLoading, so without the service no spinner is left on screen.
        if (this.apiService == null) {
            return;
        }
        // Paired with HideLoadingAction in doFinally, which runs after success, after an error and
        // when the request is disposed, so the spinner is removed in each of these cases.
        getView().showLoading();
        this.compositeDisposable.add(this.apiService.getService(AppConstants.APP_CODE, getLanguage(), regionName, AppConstants.APP_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideLoadingAction(this))
                .subscribe(new FareResponseConsumer(this), new ErrorConsumer(this)));
    }

    /** GET get-rate-price for the region and the pickup; refresh is handed back to the view. */
    public final void loadPriceRates(@Nullable Integer regionId, @Nullable LatLng location, boolean refresh) {
        if (this.apiService == null) {
            return;
        }
        // A null location sends a null position parameter; otherwise latLngToString formats it.
        // The same refresh flag reaches both the consumer and the doFinally action.
        this.compositeDisposable.add(this.apiService.getRatePrice(getLanguage(), regionId, location != null ? MapUtils.INSTANCE.latLngToString(location) : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new NotifyPresenterAction(this, refresh))
                .subscribe(new DriversResponseConsumer(this, refresh), new ErrorConsumer(this)));
    }

    /** GET news, shown once when the map opens. */
    public final void loadNews() {
        if (this.apiService == null) {
            return;
        }
        // No loading indicator here; the news goes to DirectionsResultConsumer and errors to
        // ErrorLogConsumer2.
        this.compositeDisposable.add(this.apiService.getNewsAppLaunch(getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DirectionsResultConsumer(this), ErrorLogConsumer2.INSTANCE));
    }

    /** The province of the customer's position, from Google's geocoding; the view keeps it. */
    public final void lookupProvince(@NotNull LatLng latLng) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        // Returns silently, so no province is looked up for this position.
        if (this.googleApiService == null || application == null) {
            return;
        }
        // The position is sent in latLngToCsv form with the application's Google key, read again
        // on each call.
        this.compositeDisposable.add(this.googleApiService.getAddressName(MapUtils.INSTANCE.latLngToCsv(latLng), application.getGoogleApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressLookupConsumer(this), ErrorLogConsumer3.INSTANCE));
    }

    /** The address of a position, from Google's geocoding, handed to the callback with the position. */
    @Override
    public final void lookupAddress(@NotNull LatLng latLng, @Nullable String address, @Nullable MapInteractor.Callback callback) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        // This early return makes no callback call at all, not even onReady, so a caller waiting
        // for onReady gets nothing in this case.
        if (this.googleApiService == null || application == null) {
            return;
        }
        // Each lookup builds its own actions: ErrorForwardConsumer passes failures to the
        // callback, and ReadyCallbackAction runs after the success or error consumer and also when
        // stopRefresh or onDestroy disposes the request; a null callback is handed to them as is.
        this.compositeDisposable.add(this.googleApiService.getAddressName(MapUtils.INSTANCE.latLngToCsv(latLng), application.getGoogleApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ReadyCallbackAction(callback))
                .subscribe(new RouteResponseConsumer(this, callback, latLng, address), new ErrorForwardConsumer(callback)));
    }

    /** The route through the stations, from Google's directions; the note goes with the booking. */
    public final void requestDirections(@NotNull String startPoint, @NotNull String endPoint, @NotNull String note) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (this.googleApiService == null || application == null) {
            return;
        }
        // Counted before the view is touched and before any answer, so a request that fails stays
        // counted until a later load succeeds.
        this.directionRetryCount++;
        getView().showLoading();
        // Retry stays off while the request runs; nothing in this class passes true here.
        getView().setRetryEnabled(false);
        // The route runs from startPoint to endPoint through the middle stations of the
        // application's list; DirectionsMapper turns the answer into what
        // DirectionsSuccessConsumer receives together with the original points and note.
        this.compositeDisposable.add(this.googleApiService.getDirection(startPoint, endPoint, waypointsOf(application.getStations()), application.getGoogleApiKey())
                .flatMap(new DirectionsMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideLoadingAction(this))
                .subscribe(new DirectionsSuccessConsumer(this, startPoint, endPoint, note), new ErrorViewConsumer(this)));
    }

    /** The stations between the first and the last, as Google's waypoints ("lat,lng|lat,lng"). */
    @NotNull
    private static String waypointsOf(@Nullable List<Station> stations) {
        StringBuilder waypoints = new StringBuilder();
        if (stations != null) {
            // Index 0 and the last index are skipped as start and end: stations A, B, C, D give
            // B|C, and two or fewer stations give an empty string.
            for (int i = 1; i < stations.size() - 1; i++) {
                LatLng latLng = stations.get(i).getLatLng();
                // A station without a position or with latitude exactly 0.0 is left out.
                if (latLng != null && latLng.latitude != 0.0) {
                    // The separator goes only between entries, so there is no leading or trailing
                    // bar.
                    if (waypoints.length() > 0) {
                        waypoints.append('|');
                    }
                    waypoints.append(MapUtils.INSTANCE.latLngToCsv(latLng));
                }
            }
        }
        return waypoints.toString();
    }

    /** The route of the loaded directions becomes the default route. */
    public final void onDirectionLoaded() {
        DirectionResponse direction = this.direction;
        // A null field, a null route list or an empty one leaves every state and the view as they
        // were, and the retry count is not reset.
        if (direction != null && direction.getRoutes() != null && !direction.getRoutes().isEmpty()) {
            DirectionResponse.Route route = direction.getRoutes().get(0);
            // Only the first route is used; its overview polyline becomes the default route.
            this.defaultRoute = MapUtils.INSTANCE.decodePolyline(route.getOverviewPolyline().getPoints());
            this.directionRetryCount = 0;
            MideroApplication application = MideroApplication.Companion.getInstance();
            GetServiceResponse.Services service = application != null ? application.getSelectedService() : null;
            // The service gets its own copy, separate from the defaultRoute list that
            // getDefaultRoute hands out.
            if (service != null) {
                // The chosen service follows the route (DirectionsSuccessConsumer draws its waypoints).
                service.setWaypoints(new ArrayList<>(this.defaultRoute));
            }
            // Legs without a distance or a value are skipped: legs of 1200 and 800 plus a third
            // lacking one give 2000, and no legs give 0.
            int distance = 0;
            if (route.getLegs() != null) {
                for (DirectionResponse.Leg leg : route.getLegs()) {
                    if (leg.getDistance() != null && leg.getDistance().getValue() != null) {
                        distance += leg.getDistance().getValue();
                    }
                }
            }
            // Sent even when the sum is 0.
            getView().showDistance(distance);
        }
    }

    public final void setCameraPadding(int cameraPadding) {
        this.cameraPadding = cameraPadding;
        getView().setMapPadding(cameraPadding);
    }

    /** The selected service follows fixed waypoints: they are drawn as its route. */
    public final void setupWaypoints() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        GetServiceResponse.Services service = application != null ? application.getSelectedService() : null;
        // Without a selected service or its waypoints nothing is drawn and route keeps its old
        // value.
        if (service != null && service.getWaypoints() != null) {
            showRoute(this, service.getWaypoints());
        }
    }

    /** Keeps the switchboards of the loaded services whose names are given, then shows them. */
    public final void checkSwitchboards(@NotNull List<String> names) {
        // defer builds the source only when subscribed, and subscribeOn puts that on the io
        // thread; the names then filter it and the result reaches the view on the main thread.
        this.compositeDisposable.add(Observable.defer(SwitchboardListCallable.INSTANCE)
                .flatMap(new FilterSwitchboardsFunction(this, names))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchboardListConsumer(this), SwitchboardErrorConsumer.INSTANCE));
    }

    /** POST switchboard/call for the current booking. */
    public final void callSwitchboard(@Nullable String bookingId) {
        if (this.apiService == null) {
            return;
        }
        // bookingId is passed on even when null; UpdateCompleteAction runs after success, error or
        // dispose.
        this.compositeDisposable.add(this.apiService.callSwitchboard(getLanguage(), bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new UpdateCompleteAction(this))
                .subscribe(ProfileResponseConsumer.INSTANCE, RequestErrorConsumer.INSTANCE));
    }

    /** The places saved on the server, kept on the phone for the search screens. */
    public final void loadPlaces() {
        // apiService is passed without a null check; MapDataCallback receives the result.
        PlaceInteractorImpl.companion.getInstance().fetchPlaces(this.apiService, new MapDataCallback(this));
    }

    /** A station picked on the map is saved among the recent places. */
    public final void savePlace(@NotNull Station station, @NotNull String phone) {
        LatLng latLng = station.getLatLng();
        // A station without a position is not saved and no callback runs.
        if (latLng == null) {
            return;
        }
        // A missing address or place id is sent as an empty string; the callback gets the raw
        // address and name, which may be null, with the phone and the station.
        PlaceInteractorImpl.companion.getInstance().savePlace(this.apiService, null, 0, MapUtils.INSTANCE.latLngToString(latLng),
                station.getAddress() != null ? station.getAddress() : "", 0, station.getPlaceId() != null ? station.getPlaceId() : "",
                new AddPlaceCallback(station.getAddress(), station.getName(), phone, latLng, this, station));
    }

    /** The wallet balance decides which payments can be chosen (setCount on the view). */
    public final void checkWallet(int minAmount) {
        // minAmount reaches the result only through SwitchboardLoadCallback; the fetch itself
        // takes no amount.
        PlaceInteractorImpl.companion.getInstance().fetchDetails(this.apiService, new SwitchboardLoadCallback(this, minAmount));
    }

    /** POST rating for the finished trip. */
    public final void rateDriver(@NotNull RatingDriver ratingDriver) {
        // A missing rate is sent as 0 and a missing comment as an empty string; the callback
        // receives the same values.
        float rate = ratingDriver.getRate() != null ? ratingDriver.getRate() : 0f;
        String comment = ratingDriver.getComment() != null ? ratingDriver.getComment() : "";
        NetworkCallback callback = new NetworkCallback(rate, comment, this, ratingDriver);
        // The presenter calls onStart itself before the request is made.
        callback.onStart();
        this.rateDriverInteractor.rateDriver(this.apiService, ratingDriver.getBookingId(), rate, comment, callback);
    }

    /** POST check-trip-status for a booking; the tracker reports to the view. */
    public final void checkTripStatus(@Nullable String bookingId) {
        // A new tracker per call; its disposable joins compositeDisposable, so stopRefresh and
        // onDestroy stop the check.
        this.compositeDisposable.add(new TripStatusTracker(this.apiService, getView()).check(bookingId));
    }

    // Drivers around the customer and the driver of the trip

    public final void startGettingDrivers() {
        SocketManager socketManager = getSocketManager();
        if (socketManager == null) {
            return;
        }
        // bound once: a listener bound again would hand each answer on twice
        socketManager.stopListeningDriverLocation();
        socketManager.startListeningDriverLocation();
        this.driverListStopped = false;
        // The position goes out at once only when it is known and the socket is connected;
        // otherwise nothing is sent at this point.
        if (this.currentLocation != null && socketManager.isConnected()) {
            socketManager.sendDriverLocation(this.currentLocation);
        }
        // Cancelling first removes the pending countdown, so a second call restarts the timer
        // instead of leaving two countdowns running.
        this.driverListTimer.cancel();
        this.driverListTimer.start();
    }

    public final void stopGettingDrivers() {
        // The flag is set before anything stops; the timers are cancelled in any case, the socket
        // listener only when a socket manager exists.
        this.driverListStopped = true;
        this.driverListTimer.cancel();
        this.locationTimer.cancel();
        SocketManager socketManager = getSocketManager();
        if (socketManager != null) {
            socketManager.stopListeningDriverLocation();
        }
    }

    public final void loadDrivers() {
        // Same as startGettingDrivers.
        startGettingDrivers();
    }

    /** Drops the markers of the drivers around and asks for them again. */
    public final void resetMarkers() {
        // Markers are cleared before the new request, so old drivers do not stay on the map while
        // the list reloads.
        getView().clearMarkers();
        startGettingDrivers();
    }

    /** The time until the driver reaches the pickup is measured again and again while the driver comes. */
    public final void startMeasuring() {
        // The flag is cleared before the timer restarts; cancel then start begins a fresh
        // countdown instead of adding one.
        this.measuringStopped = false;
        this.measureTimer.cancel();
        this.measureTimer.start();
    }

    public final void stopTimer() {
        // Cancels the measure and location timers but leaves driverListTimer running.
        this.measuringStopped = true;
        this.measureTimer.cancel();
        this.locationTimer.cancel();
    }

    public final void stopRefresh() {
        // clear, not dispose, so later requests still work; loading is hidden even when nothing
        // was pending.
        this.compositeDisposable.clear();
        getView().hideLoading();
    }

    public final void beforeRedrawDriverMarker() {
        getView().clearDriverMarker();
    }

    public final void afterMoveCameraToCurrent() {
        getView().setAutoFollow(true);
    }

    public final void updateZoomControls() {
        getView().showDrivers(this.drivers);
    }

    public final void showDrivers() {
        getView().showDrivers(this.drivers);
    }

    /**
     * EventBus matches on the event's class, so every ArrayList posted on the default bus lands
     * here and its items are taken as DriverLocation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDriversReceived(@NotNull ArrayList<DriverLocation> drivers) {
        // Copied, so the list kept for showDrivers is not the one that was posted.
        this.drivers = new ArrayList<>(drivers);
        getView().showDriversOnMap(this.currentLocation, this.drivers);
    }

    /** The server's answer to a booking: a driver took it, or no driver was found. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBookingResponse(@NotNull BookingResponseInfo response) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            return;
        }
        // A failure is a success value other than 1, or no data: the view shows that no driver was
        // found and the trip status and listeners stay as they were.
        if (response.getSuccess() != 1 || response.getData() == null) {
            getView().showDriverNotFound();
            return;
        }
        application.setBookingResponseInfo(response);
        // Stored on the application, with status 3, before the listeners and the view change.
        application.setTripStatus(3);
        SocketManager socketManager = getSocketManager();
        if (socketManager != null) {
            // Each trip listener is stopped and started again, so an answer that arrives twice
            // still leaves one of each bound.
            socketManager.stopListeningComingCoordinate();
            socketManager.stopListeningJourneyCoordinate();
            socketManager.stopListeningStopJourney();
            socketManager.stopListeningCancelTrip();
            socketManager.startListeningComingCoordinate();
            socketManager.startListeningJourneyCoordinate();
            socketManager.startListeningStopJourney();
            socketManager.startListeningCancelTrip();
        }
        // Drivers around stop before the driver's info is shown and the measuring starts;
        // stopGettingDrivers does not touch measureTimer, so startMeasuring is not undone.
        stopGettingDrivers();
        getView().showDriverInfo();
        startMeasuring();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDriverComing(@NotNull DriverComingLocationInfo info) {
        getView().showDriverComing(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onJourneyCoordinate(@NotNull JourneyCoordinate journeyCoordinate) {
        // Each journey point stops the measuring again; cancelling a timer that is already stopped
        // does nothing, so the repeat is harmless.
        stopTimer();
        getView().showJourney(journeyCoordinate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onJourneyStopped(@NotNull StopJourneyResponse response) {
        stopTimer();
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            // Status 5 is set before the trip info is shown.
            application.setTripStatus(5);
        }
        // The runnable runs right here on the main thread; it is not posted.
        new DisplayInfoRunnable(this, response).run();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTripCancelled(@NotNull EventCancelTripSuccess event) {
        stopTimer();
        // The event's code is passed to the view as is.
        getView().showTripCancelled(event.getCode());
    }

    /** Posted by the socket when a cancel was refused. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCancelTripFailed(@NotNull EventTripStarted event) {
        getView().showCancelTripFailed();
    }

    // Booking

    public final void startBooking() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            return;
        }
        // Status 2 first, then the booking info, then the wallet check.
        application.setTripStatus(2);
        getView().showBookingInfo();
        // The fare is known once a driver is requested (not yet when the service is chosen): the
        // wallet is judged against it.
        checkWallet(MapFragment.priceOf(application.getSelectedService()));
    }

    /** The customer confirmed: the countdown before the booking is sent starts. */
    public final void confirmBooking() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            return;
        }
        // Status 1 is set even if startBooking had set 2 before.
        application.setTripStatus(1);
        getView().showFindingDriver();
    }

    /** The answers to the booking are listened for before it is sent. */
    public final void requestBooking() {
        SocketManager socketManager = getSocketManager();
        if (socketManager != null) {
            // Only the booking listener is rebound and nothing is sent; sending is done by
            // updateBookingInfo.
            socketManager.stopListeningBooking();
            socketManager.startListeningBooking();
        }
    }

    /** Sends the booking filled in when the countdown ended. */
    public final void updateBookingInfo(@Nullable BookingRequestInfo bookingRequestInfo) {
        SocketManager socketManager = getSocketManager();
        // A null request or a missing socket manager sends nothing, and the view is not told.
        if (bookingRequestInfo != null && socketManager != null) {
            socketManager.sendBooking(bookingRequestInfo);
        }
    }

    /** Sends the booking again while a driver is being looked for. */
    public final void updateBooking() {
        // Reads the current request from the view each time; it may be null.
        updateBookingInfo(getView().getBookingRequestInfo());
    }

    public final void retryFindDriver() {
        // Rebinds the booking listener and sets status 1 but sends nothing; a send still needs
        // updateBookingInfo or updateBooking.
        requestBooking();
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setTripStatus(1);
        }
    }

    public final void onBookingAction() {
        getView().toggleBookingInfo();
    }

    /** Cancels the trip for a reason (an option of the app config) or with the customer's words. */
    public final void rebookTrip(@NotNull String driverId, @NotNull String bookingId, int reasonId, @NotNull String reason) {
        SocketManager socketManager = getSocketManager();
        if (socketManager == null) {
            return;
        }
        // Progress shows only when a socket manager exists; the cancel listener is rebound before
        // the cancel is sent so its answer has a listener.
        getView().showProgress();
        socketManager.stopListeningCancelTrip();
        socketManager.startListeningCancelTrip();
        socketManager.cancelTrip(driverId, bookingId, reasonId, reason);
    }

    /** Cancels the trip without a reason. */
    public final void cancelTrip() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            return;
        }
        BookingResponseInfo bookingInfo = application.getBookingResponseInfo();
        BookingResponseInfo.BookingResponseData data = bookingInfo != null ? bookingInfo.getData() : null;
        // With a driver on the stored booking the cancel goes to the server with reason 0 and no
        // text; without booking data or a driver id, for example after clearTrip set the booking
        // to null, only the local booking is reset.
        if (data != null && data.getDriverId() != null) {
            rebookTrip(data.getDriverId(), data.getBookingId(), 0, "");
            return;
        }
        resetBooking();
    }

    /** The trip is over: its booking and driver are forgotten. */
    public final void clearTrip() {
        // Stops measuring, forgets the booking and the resumed trip with status 0, and unbinds the
        // coming, journey, stop-journey and booking listeners; the cancel-trip listener stays
        // bound.
        stopTimer();
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setBookingResponseInfo(null);
            application.setResumeTripResponse(null);
            application.setTripStatus(0);
        }
        SocketManager socketManager = getSocketManager();
        if (socketManager != null) {
            socketManager.stopListeningComingCoordinate();
            socketManager.stopListeningJourneyCoordinate();
            socketManager.stopListeningStopJourney();
            socketManager.stopListeningBooking();
        }
    }

    public final void resetBooking() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setTripStatus(0);
        }
        // The refresh runnable is handed to the view's post, then the drivers around are requested
        // again.
        getView().post(new ViewRefreshRunnable(this));
        startGettingDrivers();
    }

    /** The trip is closed: the map goes back to its default state, with the region's services. */
    public final void resetTrip() {
        // clearTrip already sets status 0; after it the refresh is posted and the default state is
        // set directly.
        clearTrip();
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setTripStatus(0);
        }
        getView().post(new ViewRefreshRunnable(this));
        getView().setupDefaultState();
    }

    public final void restoreTripState() {
        getView().hideProgress();
        getView().updateBookingInfo();
    }

    public final void restartCountDown() {
        getView().restartCountDown();
    }

    // What the screen's clicks ask for

    public final void onAddressClick() {
        // Opens the search at position 0; handleIdleRideAction opens it at 1.
        getView().openSearchPlace(0);
    }

    public final void onLocateClick() {
        getView().focusMyLocation();
    }

    public final void onShowListClick() {
        getView().showSwitchboards();
    }

    public final void onCancelClick() {
        getView().showCancelReasons();
    }

    public final void onTimerTick() {
        // A tick ends the measuring and the location timer through stopTimer.
        stopTimer();
    }

    public final void onTextSelected(@NotNull String text) {
        getView().openWebview(text);
    }

    public final void openNewsPage(@NotNull String text) {
        getView().openWebview(text);
    }

    public final void onStationsSelected(@NotNull ArrayList<Station> stations) {
        getView().showMultiStations(stations);
    }

    public final void onEnableConfirmed(boolean enable) {
        // Only a confirmation opens the settings; false does nothing.
        if (enable) {
            getView().openLocationSettings();
        }
    }

    public final void callDriver(@NotNull String phoneNumber) {
        getView().callPhoneNumber(phoneNumber);
    }

    public final void handleActiveRideAction() {
        getView().openDriverInfo();
    }

    public final void handleIdleRideAction() {
        getView().openSearchPlace(1);
    }

    public final void showStationDetail(@Nullable LatLng latLng) {
        // A station without a position leaves the camera where it is.
        if (latLng != null) {
            getView().moveCamera(latLng);
        }
    }

    public final void showStation(@NotNull Station station) {
        showStationDetail(station.getLatLng());
    }

    public final void onServiceChosen() {
        getView().onServiceChosen();
    }

    public final void drawRoute() {
        getView().drawStationsRoute();
    }

    public final void refresh() {
        getView().refreshMap();
    }

    // Passed on to the view

    public final void showLoading() {
        getView().showLoading();
    }

    public final void hideLoading() {
        getView().hideLoading();
    }

    public final void hideProgress() {
        getView().hideProgress();
    }

    public final void showMessage(int messageId, int type) {
        getView().showSnackbar(messageId, type);
    }

    public final void showText(@Nullable String text) {
        getView().showServiceTime(text);
    }

    public final void showConfirmDialog() {
        getView().showStationConfirmDialog();
    }

    public final void hideRoute() {
        getView().clearRoute();
    }

    public final void clearDriverMarkers() {
        // clearDriverMarkers, clearAllDriverFree and clearMarkers all clear the same markers on
        // the view.
        getView().clearMarkers();
    }

    public final void clearAllDriverFree() {
        getView().clearMarkers();
    }

    public final void clearMarkers() {
        getView().clearMarkers();
    }

    public final void clearDriverMarker() {
        getView().clearDriverMarker();
    }

    public final void clearTripInfo() {
        getView().clearTripInfo();
    }

    public final void resetMap() {
        getView().resetMap();
    }

    public final void hideBookingInfo() {
        getView().hideBookingInfo();
    }

    public final void hideInfo() {
        getView().hideDriverInfo();
    }

    public final void hideServiceLayout() {
        getView().hideServiceLayout();
    }

    public final void hideToolbar() {
        getView().hideToolbar();
    }

    public final void showBottomSheet() {
        getView().showBottomSheet();
    }

    public final void showCompletedState() {
        getView().showCompletedState();
    }

    public final void showCancelledState() {
        getView().showCancelledState();
    }

    public final void showServices() {
        getView().showServices();
    }

    public final void showCompleteButton() {
        getView().showCompleteButton();
    }

    public final void setupDefaultState() {
        getView().setupDefaultState();
    }

    public final void showMyLocationButton() {
        getView().showMyLocationButton();
    }

    public final void showFirstLaunchGuide() {
        getView().showFirstLaunchGuide();
    }

    public final void expandServices() {
        getView().expandServices();
    }

    public final void collapseServices() {
        getView().collapseServices();
    }

    public final void onDestroy() {
        // Unregistered first so no socket event reaches a presenter being torn down; then the
        // drivers and timers stop, and the disposable goes last, after which no Rx request can
        // start, so the presenter must not be reused.
        EventBus.getDefault().unregister(this);
        stopGettingDrivers();
        stopTimer();
        this.compositeDisposable.dispose();
        this.rateDriverInteractor.onDestroy();
    }

    /**
     * What the presenter and the consumers of this package ask of the map screen.
     */
    public interface MapView extends BaseView<MapPresenter>, TripStatusTracker.TripStatusListener {
        void showLoading();

        void hideLoading();

        void hideProgress();

        void showError(int errorCode, @Nullable String message);

        void showSnackbar(int messageId, int type);

        /**
         * resetBooking and resetTrip hand their refresh runnable here.
         */
        void post(@NotNull Runnable runnable);

        /**
         * May return null; updateBooking then sends nothing.
         */
        @Nullable
        BookingRequestInfo getBookingRequestInfo();

        void onGetServiceSuccess(@Nullable GetServiceResponse response);

        void onGetServiceError(int errorCode, @Nullable String message);

        /**
         * refresh is the flag loadPriceRates was called with.
         */
        void onGetPriceRateSuccess(@Nullable PriceRateResponse response, boolean refresh);

        void onGetPriceRateError(int errorCode, @Nullable String message);

        void onRequestFinished();

        void showNews(@Nullable NewsResponse news);

        void setProvince(@NotNull String province);

        void setChecked(boolean checked);

        void showSwitchboard(@Nullable GetServiceResponse.Switchboard switchboard);

        void setCount(int count);

        void hideSos();

        void selectDriver(@Nullable Station station);

        void showRatingSuccess();

        void showTimeComing(int minutes);

        void onDirectionsReady();

        /**
         * Receives the sum of the first route's leg distances, 0 when no leg had one.
         */
        void showDistance(int distance);

        void onRouteFailed();

        /**
         * The presenter only passes false here, at the start of requestDirections.
         */
        void setRetryEnabled(boolean enabled);

        void setWaypointsVisible(boolean visible);

        void setSubNavigationVisible(boolean visible);

        void showResumedTripRoute();

        void showResumedTripInfo();

        void zoomToRoute();

        /**
         * Receives the same list the presenter keeps as route.
         */
        void drawRoute(@NotNull ArrayList<LatLng> route);

        void setMapPadding(int padding);

        void clearAll();

        void refreshMap();

        void clearMap();

        void hideSearching();

        void showTripInfo(@NotNull StopJourneyResponse response);

        void resetMap();

        void clearRoute();

        void resetView();

        void hideBottomSheet();

        void updateUi();

        void hideMarkers();

        void resetTrip();

        void hidePanel();

        void showIdle();

        void refresh();

        void updateBookingInfo();

        /**
         * origin is null until setCurrentLocation was called; drivers is the presenter's copy.
         */
        void showDriversOnMap(@Nullable LatLng origin, @NotNull ArrayList<DriverLocation> drivers);

        void showDrivers(@NotNull ArrayList<DriverLocation> drivers);

        void showDriverNotFound();

        void showDriverInfo();

        void showDriverComing(@NotNull DriverComingLocationInfo info);

        void showJourney(@NotNull JourneyCoordinate journeyCoordinate);

        /**
         * code comes unchanged from EventCancelTripSuccess.
         */
        void showTripCancelled(int code);

        void showCancelTripFailed();

        void showBookingInfo();

        void toggleBookingInfo();

        void showFindingDriver();

        void restartCountDown();

        void clearMarkers();

        void clearDriverMarker();

        void setAutoFollow(boolean autoFollow);

        void clearTripInfo();

        void hideBookingInfo();

        void hideDriverInfo();

        void hideServiceLayout();

        void hideToolbar();

        void showBottomSheet();

        void showCompletedState();

        void showCancelledState();

        void showServices();

        void showCompleteButton();

        void setupDefaultState();

        void showMyLocationButton();

        void showFirstLaunchGuide();

        void expandServices();

        void collapseServices();

        /**
         * Called with 0 from onAddressClick and 1 from handleIdleRideAction.
         */
        void openSearchPlace(int position);

        void focusMyLocation();

        void showSwitchboards();

        void showCancelReasons();

        void openWebview(@NotNull String url);

        void showMultiStations(@NotNull ArrayList<Station> stations);

        void openLocationSettings();

        void callPhoneNumber(@NotNull String phoneNumber);

        void openDriverInfo();

        /**
         * Never called with null from this class, since showStationDetail filters it.
         */
        void moveCamera(@NotNull LatLng latLng);

        void onServiceChosen();

        void drawStationsRoute();

        void showServiceTime(@Nullable String text);

        void showStationConfirmDialog();
    }
}
