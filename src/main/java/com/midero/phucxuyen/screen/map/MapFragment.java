/*
 * Runs the booking map screen as the view half of a pair with MapPresenter: the presenter makes
 * the requests and calls back into the view methods here, which show or hide panels, draw markers
 * and routes, and write shared state on MideroApplication. That shared state covers the stations,
 * the selected service, the trip status and the booking response. The trip status kept by the
 * application decides which booking panels appear and whether free drivers are drawn. initViews
 * builds the adapters, bottom sheets, countdown timer and location updates and asks for the map
 * asynchronously, and initData loads places and news and registers the trip-status receiver.
 * onDestroyView undoes that registration and stops fadings, the timer and pending fare work.
 * Listener, timer and task classes of the package reach private state through the static
 * accessors, and screens opened with setTargetFragment answer through onActivityResult, keyed by
 * the request codes.
 */
package com.midero.phucxuyen.screen.map;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.GroupServicesAdapter;
import com.midero.phucxuyen.adapter.RouteAdapter;
import com.midero.phucxuyen.adapter.StationsRecyclerAdapter;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.BookingRequestInfo;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;
import com.midero.phucxuyen.apihelper.model.CheckTripStatusResponse;
import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;
import com.midero.phucxuyen.constant.AppConstants;
import com.midero.phucxuyen.apihelper.model.DriverComingLocationInfo;
import com.midero.phucxuyen.apihelper.model.DriverLocation;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.JourneyCoordinate;
import com.midero.phucxuyen.apihelper.model.NewsResponse;
import com.midero.phucxuyen.apihelper.model.PriceRateResponse;
import com.midero.phucxuyen.apihelper.model.RatingDriver;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.apihelper.model.StopJourneyResponse;
import com.midero.phucxuyen.base.BaseMvpFragment;
import com.midero.phucxuyen.chat.ChatFragment;
import com.midero.phucxuyen.dialog.CallSwitchboardDialog;
import com.midero.phucxuyen.dialog.CancelTripOrFeedbackDialog;
import com.midero.phucxuyen.dialog.InputDialog;
import com.midero.phucxuyen.dialog.ListPickerDialog;
import com.midero.phucxuyen.driverinfo.DriverInfoFragment;
import com.midero.phucxuyen.groupservice.FragmentGroupServices;
import com.midero.phucxuyen.multistations.FragmentMultiStations;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.splash.LocationHelperImpl;
import com.midero.phucxuyen.screen.status.WebviewFragment;
import com.midero.phucxuyen.searchplace.FragmentSearchPlace;
import com.midero.phucxuyen.ui.paymentmethod.FragmentPaymentMethod;
import com.midero.phucxuyen.ui.ratedriver.RateDriverFragment;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.MapManager;
import com.midero.phucxuyen.utils.MapUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;
import com.midero.phucxuyen.utils.Utils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The map screen (the booking screen, FragmentMap in the app's metadata). The map shows the stations
 * of the trip, the drivers around and, during a trip, the driver and the route. Below the map, the
 * services sheet lists the routes and their services with fares; the booking sheet shows the fare,
 * the note, the countdown before the booking is sent, the search for a driver, the driver and the
 * end of the trip. The presenter does the requests; this fragment draws.
 */
public final class MapFragment extends BaseMvpFragment<MapPresenter, MainActivity> implements MapPresenter.MapView,
        StationsRecyclerAdapter.IClickItemStation, InputDialog.IInputDialog, MapInteractor.Callback, LocationHelperImpl.LocationCallback {
    /** Request codes of the screens this one opens. */
    private static final int REQUEST_SEARCH_PLACE = 21;
    /**
     * The multi-station screen's answer carries no data that is read: on RESULT_OK the stations
     * are reloaded from the application.
     */
    private static final int REQUEST_MULTI_STATIONS = 22;
    private static final int REQUEST_PAYMENT_METHOD = 23;
    private static final int REQUEST_RATE_DRIVER = 18;
    /** The driver's card answers AppConstants.REQUEST_CODE_6002 when its chat button is pressed. */
    private static final int REQUEST_DRIVER_INFO = 25;
    /** The rewards screen answers with the promotion to book with (FragmentRewards.transPromotionResponseToMap). */
    public static final int REQUEST_REWARDS = 24;
    /** The favourites screen MainActivity opens (its trips tab answers with a trip). */
    private static final int REQUEST_FAVOURITE = 19;
    /**
     * The extra the payment method screen's result is read under; if the extra is absent,
     * getIntExtra falls back to the current paymentId, so the method stays unchanged.
     */
    private static final String KEY_PAYMENT_METHOD = "key payment method from payment method to map";
    /** Time the customer has to cancel a confirmed booking before it is sent. */
    private static final long BOOKING_COUNTDOWN = 5000L;
    /**
     * Only local broadcasts with exactly this action reach tripStatusReceiver, since initData
     * registers it with a filter for this one action.
     */
    private static final String ACTION_CHECK_TRIP_STATUS = "checkTripStatus";

    /**
     * Callers create the screen through Companion.newInstance(), which only calls the no-argument
     * constructor.
     */
    public static final Companion Companion = new Companion();

    /**
     * Written only through setGoogleMap, which keeps mapReady in step; null until the asynchronous
     * map callback delivers the map.
     */
    @Nullable
    private GoogleMap googleMap;
    /**
     * Most drawing goes through this manager, and every use checks it for null, so calls that
     * arrive before the map is ready do nothing.
     */
    @Nullable
    private MapManager mapManager;
    /**
     * The marker of the driver on the current trip, kept apart from the free-driver markers;
     * clearDriverMarker removes it from the map and nulls it.
     */
    @Nullable
    private Marker driverMarker;
    /**
     * The last heading received from a driver-coming or journey update, read by the marker tasks
     * through getDriverOrientation.
     */
    private float driverOrientation;
    /**
     * Passed to drawDriverFree for every new free-driver marker; only package code writes it,
     * through setLastZoom.
     */
    private int lastZoom;
    /**
     * While true, showJourney only appends tracked points and starts no second
     * MarkerAnimationTask; resetTrip sets it back to false.
     */
    private boolean tracking;
    /**
     * When true, journey updates post LastStationDispatcher and isDriverVisible can answer true;
     * focusMyLocation turns it back on.
     */
    private boolean autoFollow = true;
    /**
     * Cleared by onReady; while it is still set, setupDefaultState also looks up the address of
     * the current position for the pickup.
     */
    private boolean firstLaunch = true;
    /**
     * Set by hideMarkers and cleared by resetMap and showIdle; showDrivers draws nothing while it
     * is set.
     */
    private boolean markerHidden;
    /**
     * showDrivers resets it to false at the start of each pass; other package code sets it through
     * setMarkerClearing.
     */
    private boolean markerClearing;
    /**
     * Chooses the callback a new free-driver marker gets in showDrivers: MarkerAddCallback when
     * true, MarkerAddIfAbsentCallback otherwise.
     */
    private boolean showingDrivers;
    /**
     * Set through setStarted and answered by canCancelTrip; resetTrip clears it.
     */
    private boolean started;
    /**
     * Set by showDriverNotFound; cleared by prepareForBooking and resetTrip before a new search.
     */
    private boolean driverNotFound;
    /**
     * True exactly when the rewards screen last answered with a non-null promotion.
     */
    private boolean promotionApplied;
    /** The promotion handed over from the rewards screen ("book now"), or null. */
    @Nullable
    private CheckPromotionCodeResponse.Promotion promotion;
    /**
     * onInput changes the note button only when this holds the note button's id, so text typed
     * into other input dialogs leaves the note alone.
     */
    private int lastClickedId;
    /**
     * 1 while the services sheet is expanded, 0 after it is collapsed or hidden.
     */
    private int selectedMode;
    /**
     * The station position a place-search result replaces; openSearchPlace sets it and
     * onActivityResult checks it against the list size before use.
     */
    private int selectedIndex;
    /**
     * Read and written by package code through the static accessors; nothing in this class uses it
     * directly.
     */
    private int selectedTripIndex;
    @NotNull
    private final HashMap<String, Marker> markers = new HashMap<>();
    @NotNull
    private final ArrayList<DriverLocation> pendingMarkers = new ArrayList<>();
    @NotNull
    private final ArrayList<JourneyCoordinate.Tracking> trackingPoints = new ArrayList<>();
    @NotNull
    private final ArrayList<Station> arrStations = new ArrayList<>();
    @NotNull
    private final ArrayList<GetServiceResponse.Services> services = new ArrayList<>();
    @NotNull
    private final ArrayList<GetServiceResponse.TripItem> trips = new ArrayList<>();
    @Nullable
    private StationsRecyclerAdapter stationsAdapter;
    @Nullable
    private GroupServicesAdapter serviceAdapter;
    @Nullable
    private RouteAdapter routeAdapter;
    @Nullable
    private BottomSheetBehavior bottomSheetBehavior;
    @Nullable
    private BottomSheetBehavior servicesSheetBehavior;
    /**
     * Built in initViews to run BOOKING_COUNTDOWN in 1000 ms steps; cancelled in onDestroyView.
     */
    @Nullable
    private WaitingForDriverTimer countDownTimer;
    /**
     * Dropped by prepareForBooking and resetTrip, so a new search never reuses an old request.
     */
    @Nullable
    private BookingRequestInfo bookingRequestInfo;
    /**
     * Taken from the last service response when it carries a region id; otherwise the previous
     * value stays.
     */
    private int currentRegionId;
    /**
     * Follows the selected service, updated in prepareForBooking and showSubNavigation whenever
     * that service has an id.
     */
    private int currentServiceId;
    /**
     * The route length in metres from showDistance.
     */
    private int currentDistance;
    /** The payment method of the booking (1 is paying the driver) and how many the customer can use. */
    private int paymentId = 1;
    /**
     * Set by the presenter through setCount and handed to the payment method screen.
     */
    private int paymentMethodCount = 1;
    @Nullable
    private GetServiceResponse.Switchboard switchboard;
    /**
     * Kept in step with googleMap by setGoogleMap; refreshMap does nothing until it is true.
     */
    private boolean mapReady;
    @NotNull
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    @NotNull
    private final BroadcastReceiver tripStatusReceiver = new TripStatusReceiver(this);
    /** The device's position, kept on the application for the map and the booking. */
    @Nullable
    private LocationHelperImpl locationHelper;
    /** The panels fading out, each hidden when its fading ends. */
    @NotNull
    private final HashMap<View, ObjectAnimator> fadings = new HashMap<>();

    // BaseMvpFragment

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map;
    }

    @Override
    @NotNull
    public MapPresenter getBasePresenter() {
        // Creates a presenter bound to this fragment as its view.
        return new MapPresenter(this);
    }

    /**
     * No arguments are read; the screen's state comes from the application and from screen
     * results.
     */
    @Override
    public void handleIntentExtras(@Nullable Bundle extras) {
    }

    /**
     * All view setup happens in initViews.
     */
    @Override
    public void setupViews() {
    }

    @Override
    public void initViews() {
        // The stations are filled before the adapter is built, so the adapter has them from its
        // first layout.
        Context context = requireContext();
        initStations();
        this.stationsAdapter = new StationsRecyclerAdapter(context, this.arrStations, false, this);
        RecyclerView stationsView = (RecyclerView) getCachedView(R.id.recyclerStationsMap);
        stationsView.setLayoutManager(new LinearLayoutManager(context));
        stationsView.setAdapter(this.stationsAdapter);

        // Routes and services scroll horizontally; a tap on a route goes to
        // TripRouteSelectListener, which shows that route's services.
        this.routeAdapter = new RouteAdapter(context, this.trips, new TripRouteSelectListener(this));
        RecyclerView routesView = (RecyclerView) getCachedView(R.id.recyclerRoutesAllServices);
        routesView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        routesView.setAdapter(this.routeAdapter);

        this.serviceAdapter = new GroupServicesAdapter(context, this.services, new TripSelectionListener(this));
        RecyclerView servicesView = (RecyclerView) getCachedView(R.id.recyclerServicesAllServices);
        servicesView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        servicesView.setAdapter(this.serviceAdapter);

        // The booking sheet reports to BottomSheetArrowListener and the services sheet to
        // BottomSheetStateListener, which react to their slide and state changes.
        this.bottomSheetBehavior = BottomSheetBehavior.from(getCachedView(R.id.relativeLayoutBookingInfoMap));
        this.bottomSheetBehavior.setBottomSheetCallback(new BottomSheetArrowListener(this));
        this.servicesSheetBehavior = BottomSheetBehavior.from(getCachedView(R.id.linearAllServicesBottomSheet));
        this.servicesSheetBehavior.setBottomSheetCallback(new BottomSheetStateListener(this));
        // 5000 ms in 1000 ms steps; bookTrip and restartCountDown start it, and onCancelClicked
        // stops it while the countdown text is still visible.
        this.countDownTimer = new WaitingForDriverTimer(this, BOOKING_COUNTDOWN, 1000L);

        // Position updates arrive in onLocationUpdated through the callback passed here.
        this.locationHelper = new LocationHelperImpl(requireActivity(), this);
        this.locationHelper.requestLocationUpdates(requireActivity());
        // If the map fragment is not found, no map callback comes, mapManager stays null, and
        // every drawing call does nothing.
        SupportMapFragment mapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapMap);
        if (mapView != null) {
            mapView.getMapAsync(new MapReadyCallback(this));
        }
        initEvents();
    }

    @Override
    public void initData() {
        // Both loads answer through view callbacks, such as showNews, once the presenter has
        // results.
        getPresenter().loadPlaces();
        getPresenter().loadNews();
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.tripStatusReceiver, new IntentFilter(ACTION_CHECK_TRIP_STATUS));
    }

    private void initEvents() {
        // Each listener object holds this fragment and calls back through the static accessors or
        // public methods.
        getCachedView(R.id.imgMenuToolbarFake).setOnClickListener(new ActionClickListener(this));
        getCachedView(R.id.imgBackToolbarFake).setOnClickListener(new BackClickListener(this));
        getCachedView(R.id.imgCancelToolbarFake).setOnClickListener(new ToolbarActionClickListener(this));
        getCachedView(R.id.btnMyLocation).setOnClickListener(new LocateClickListener(this));
        getCachedView(R.id.relativelayoutCurrentServiceAllServices).setOnClickListener(new ServiceClickListener(this));
        getCachedView(R.id.imgModeAllServices).setOnClickListener(new ModeToggleClickListener(this));
        getCachedView(R.id.btnStartAllServices).setOnClickListener(new StartClickListener(this));
        // A listener that does nothing still makes the sheet consume taps, so taps on its body do
        // not reach the map beneath.
        getCachedView(R.id.relativeLayoutBookingInfoMap).setOnClickListener(NoOpClickListener.INSTANCE);
        getCachedView(R.id.relativeLayoutHeaderBookingInfoMap).setOnClickListener(new BookingActionClickListener(this));
        getCachedView(R.id.imgCollapseExpandLayoutBooking).setOnClickListener(new ToggleBottomSheetListener(this));
        getCachedView(R.id.btnNoteBookingInfoMap).setOnClickListener(new NoteClickListener(this));
        getCachedView(R.id.btnOptionsBookingInfoMap).setOnClickListener(new ShowOptionsClickListener(this));
        getCachedView(R.id.btnSwitchboardBookingInfoMap).setOnClickListener(new ShowListClickListener(this));
        getCachedView(R.id.btnRetryBookingInfoMap).setOnClickListener(new RefreshClickListener(this));
        getCachedView(R.id.btnBookNowBookingInfoMap).setOnClickListener(new BookNowClickListener(this));
        getCachedView(R.id.btnCancelBookBookingInfoMap).setOnClickListener(new CancelClickListener(this));
        getCachedView(R.id.btnFindDriverAgainMap).setOnClickListener(new FindDriverClickListener(this));
        getCachedView(R.id.imgCallDriverBookingInfo).setOnClickListener(new CallDriverClickListener(this));
        getCachedView(R.id.imgDriverInfoBookingInfo).setOnClickListener(new RideActionClickListener(this));
        getCachedView(R.id.btnRateDriverComplete).setOnClickListener(new RateCompleteClickListener(this));
    }

    /** The stations of the trip kept by the application, else an unset pickup and an unset destination. */
    private void initStations() {
        // The application may be unavailable; the screen then still starts with the two
        // placeholder stations.
        MideroApplication application = MideroApplication.Companion.getInstance();
        // A copy: the application may hold this very list.
        ArrayList<Station> stations = application != null && application.getStations() != null ? new ArrayList<>(application.getStations()) : null;
        // Cleared and refilled in place so the adapter, which holds this list, sees the new
        // contents.
        this.arrStations.clear();
        if (stations != null && !stations.isEmpty()) {
            this.arrStations.addAll(stations);
        } else {
            // Placeholders at latitude 0.0, which isBookingReady, onDirectionsReady and
            // drawRouteFromStation treat as an unset place.
            this.arrStations.add(new Station(getString(R.string.pickup), new LatLng(0.0, 0.0), "", ""));
            this.arrStations.add(new Station(getString(R.string.where_to), new LatLng(0.0, 0.0), "", ""));
        }
        if (application != null) {
            // From here on the application holds this same list object, so later edits to
            // arrStations reach it.
            application.setStations(this.arrStations);
        }
    }

    @Override
    public void onLocationUpdated(@NotNull Location location) {
        // The raw Location goes to the application, where getCurrentLatLng reads it; the presenter
        // receives it as a LatLng.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setCurrentLocation(location);
        }
        getPresenter().setCurrentLocation(MapUtils.INSTANCE.toLatLng(location));
    }

    @Override
    public void onDestroyView() {
        // Teardown runs before super.onDestroyView, while the views and the context are still
        // reachable.
        if (this.locationHelper != null) {
            this.locationHelper.onDestroy();
        }
        // Iterates over a copy of the keys because stopFading removes each panel from fadings
        // while the loop runs.
        for (View panel : new ArrayList<>(this.fadings.keySet())) {
            stopFading(panel);
        }
        // Unregistering here pairs with the registration in initData, so no status broadcast calls
        // the presenter after the view is gone.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.tripStatusReceiver);
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is told in onDestroy, after onDestroyView has already stopped the
        // view-side work.
        getPresenter().onDestroy();
        super.onDestroy();
    }

    // BaseView

    @Override
    public void showMessage(int messageRes) {
        // Plain messages use the notify style; messages that come with an error code use the
        // warning style.
        showSnackbar(messageRes, SnackbarUtils.INSTANCE.getNOTIFY());
    }

    @Override
    public void showMessageWithCode(int errorCode, int messageRes) {
        showSnackbar(messageRes, SnackbarUtils.INSTANCE.getWARNING());
    }

    @Override
    public void showMessageWithText(int errorCode, @Nullable String message) {
        // The error code is not used; only a non-null message is shown.
        showError(errorCode, message);
    }

    @Override
    public void showProgress() {
        DialogUtils.instance.showProgressDialog(getContext(), R.string.processing);
    }

    @Override
    public void hideProgress() {
        DialogUtils.instance.dismissProgressDialog();
    }

    @Override
    public void showLoading() {
        // Loading can be toggled by request callbacks that arrive after the view is destroyed,
        // hence the view check.
        if (getView() != null) {
            getCachedView(R.id.progressLoadingMap).setVisibility(View.VISIBLE);
        }
    }

    /** Also called when the presenter drops its requests as the screen closes. */
    @Override
    public void hideLoading() {
        if (getView() != null) {
            getCachedView(R.id.progressLoadingMap).setVisibility(View.GONE);
        }
    }

    /**
     * Hides both kinds of progress: the inline spinner and the progress dialog.
     */
    public void dismissLoading() {
        hideLoading();
        hideProgress();
    }

    @Override
    public void showError(int errorCode, @Nullable String message) {
        Context context = getContext();
        // A null message or a detached fragment shows nothing.
        if (context != null && message != null) {
            SnackbarUtils.INSTANCE.showNotifySnackbar(context, getView(), message, 2500, SnackbarUtils.INSTANCE.getWARNING());
        }
    }

    @Override
    public void showSnackbar(int messageId, int type) {
        Context context = getContext();
        if (context != null) {
            SnackbarUtils.INSTANCE.showNotifySnackbar(context, getView(), messageId, 2500, type);
        }
    }

    @Override
    public void post(@NotNull Runnable runnable) {
        // Without a view the runnable is dropped, so posted UI updates never run after the view is
        // destroyed.
        View view = getView();
        if (view != null) {
            view.post(runnable);
        }
    }

    // State read by the listeners, timers and tasks of this package

    public static final class Companion {
        /**
         * Only this class creates the single Companion instance.
         */
        private Companion() {
        }

        @NotNull
        public final MapFragment newInstance() {
            return new MapFragment();
        }
    }

    /**
     * getGoogleMap and getMap both return the same field.
     */
    @Nullable
    public static final GoogleMap getGoogleMap(MapFragment fragment) {
        return fragment.googleMap;
    }

    @Nullable
    public static final GoogleMap getMap(MapFragment fragment) {
        return fragment.googleMap;
    }

    /**
     * mapReady is derived here, so setting the map and its readiness can never disagree.
     */
    public static final void setGoogleMap(MapFragment fragment, @Nullable GoogleMap googleMap) {
        fragment.googleMap = googleMap;
        fragment.mapReady = googleMap != null;
    }

    @Nullable
    public static final MapManager getMapManager(MapFragment fragment) {
        return fragment.mapManager;
    }

    public static final void setMapManager(MapFragment fragment, @Nullable MapManager mapManager) {
        fragment.mapManager = mapManager;
    }

    @Nullable
    public static final Marker getDriverMarker(MapFragment fragment) {
        return fragment.driverMarker;
    }

    public static final void setDriverMarker(MapFragment fragment, @Nullable Marker marker) {
        fragment.driverMarker = marker;
    }

    public static final float getDriverOrientation(MapFragment fragment) {
        return fragment.driverOrientation;
    }

    public static final int getLastZoom(MapFragment fragment) {
        return fragment.lastZoom;
    }

    public static final void setLastZoom(MapFragment fragment, int lastZoom) {
        fragment.lastZoom = lastZoom;
    }

    public static final boolean isTracking(MapFragment fragment) {
        return fragment.tracking;
    }

    public static final void setTracking(MapFragment fragment, boolean tracking) {
        fragment.tracking = tracking;
    }

    @NotNull
    public static final ArrayList<JourneyCoordinate.Tracking> getTrackingPoints(MapFragment fragment) {
        return fragment.trackingPoints;
    }

    public static final boolean isMarkerHidden(MapFragment fragment) {
        return fragment.markerHidden;
    }

    @NotNull
    public static final HashMap<String, Marker> getMarkers(MapFragment fragment) {
        return fragment.markers;
    }

    @NotNull
    public static final ArrayList<DriverLocation> getPendingMarkers(MapFragment fragment) {
        return fragment.pendingMarkers;
    }

    public static final void setMarkerClearing(MapFragment fragment, boolean markerClearing) {
        fragment.markerClearing = markerClearing;
    }

    public static final void setAutoFollow(MapFragment fragment, boolean autoFollow) {
        fragment.autoFollow = autoFollow;
    }

    public static final boolean isFirstLaunch(MapFragment fragment) {
        return fragment.firstLaunch;
    }

    public static final int getSelectedMode(MapFragment fragment) {
        return fragment.selectedMode;
    }

    public static final void setSelectedIndex(MapFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
    }

    public static final int getSelectedTripIndex(MapFragment fragment) {
        return fragment.selectedTripIndex;
    }

    public static final void setSelectedTripIndex(MapFragment fragment, int selectedTripIndex) {
        fragment.selectedTripIndex = selectedTripIndex;
    }

    @Nullable
    public static final GroupServicesAdapter getServiceAdapter(MapFragment fragment) {
        return fragment.serviceAdapter;
    }

    @Nullable
    public static final BottomSheetBehavior getBottomSheetBehavior(MapFragment fragment) {
        return fragment.bottomSheetBehavior;
    }

    public static final boolean isPromotionApplied(MapFragment fragment) {
        return fragment.promotionApplied;
    }

    @Nullable
    public final CheckPromotionCodeResponse.Promotion getPromotion() {
        return this.promotion;
    }

    public static final void setStarted(MapFragment fragment, boolean started) {
        fragment.started = started;
    }

    public static final void setShowingDrivers(MapFragment fragment, boolean showingDrivers) {
        fragment.showingDrivers = showingDrivers;
    }

    public static final void setDriverNotFound(MapFragment fragment, boolean driverNotFound) {
        fragment.driverNotFound = driverNotFound;
    }

    public static final void setLastClickedId(MapFragment fragment, int lastClickedId) {
        fragment.lastClickedId = lastClickedId;
    }

    /** A driver took the booking and the trip has not ended (trip statuses 3, 4 and 8). */
    public static final boolean isTripActive(MapFragment fragment) {
        // The status is read from the application through tripStatus; the fragment argument is not
        // consulted.
        int status = tripStatus();
        return status == 3 || status == 4 || status == 8;
    }

    /** A booking was started here (Start pressed) and the map not reset since: its end resets the map. */
    public static final boolean canCancelTrip(MapFragment fragment) {
        // resetTrip clears started, after which this answers false.
        return fragment.started;
    }

    public static final void bookTrip(MapFragment fragment) {
        fragment.bookTrip();
    }

    public static final void drawRouteFromStation(MapFragment fragment, @NotNull LatLng origin, @NotNull ArrayList<Station> stations) {
        fragment.drawRouteFromStation(origin, stations);
    }

    public static final void onActionClick(MapFragment fragment) {
        // Opens the navigation drawer of the hosting MainActivity.
        fragment.getTypedActivity().openDrawerLayout();
    }

    public static final void onBackClick(MapFragment fragment) {
        fragment.onBackClick();
    }

    public static final void onCancelClicked(MapFragment fragment) {
        fragment.onCancelClicked();
    }

    public static final void onServiceClick(MapFragment fragment) {
        fragment.expandServices();
    }

    public static final void showOptions(MapFragment fragment) {
        fragment.showOptions();
    }

    public static final void showSubNavigation(MapFragment fragment, int position) {
        fragment.showSubNavigation(position);
    }

    public static final void submitFeedback(MapFragment fragment, int reasonPosition, @Nullable String reason) {
        fragment.submitFeedback(reasonPosition, reason);
    }

    public static final void updateMapState(MapFragment fragment, boolean booking) {
        fragment.updateMapState(booking);
    }

    /**
     * Falls back to 0 when the application instance is unavailable. The values this class acts on:
     * below 0 is reset to 0 by setupDefaultState, 0 is the idle map, 1 shows the driver search, 2
     * the booking panel, 3, 4 and 8 the driver, and showJourney sets 4.
     */
    private static int tripStatus() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        return application != null ? application.getTripStatus() : 0;
    }

    public final boolean isMapReady() {
        return this.mapReady;
    }

    public final boolean isDriverVisible() {
        // True only while the camera follows and a driver marker exists.
        return this.autoFollow && this.driverMarker != null;
    }

    /** The view is gone or going, so timers and tasks must not touch it. */
    public final boolean isFinishing() {
        // Any one of the four conditions is enough; timers and tasks check this before touching
        // views.
        return getView() == null || isRemoving() || getActivity() == null || getActivity().isFinishing();
    }

    /** A pickup is set and a service chosen: the booking can be sent. */
    public final boolean isBookingReady() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        // Checks index 0 only. For example, the placeholder pickup at 0.0, 0.0 makes this false
        // even when a service is selected, and so does a set pickup with no selected service.
        return !this.arrStations.isEmpty() && this.arrStations.get(0).getLatLng() != null
                && this.arrStations.get(0).getLatLng().latitude != 0.0
                && application != null && application.getSelectedService() != null;
    }

    @Nullable
    public final LatLng getCurrentLatLng() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        Location location = application != null ? application.getCurrentLocation() : null;
        // Null until the first location reaches the application, either from onLocationUpdated or
        // from elsewhere.
        return location != null ? MapUtils.INSTANCE.toLatLng(location) : null;
    }

    @NotNull
    public final ArrayList<Station> getArrStations() {
        return this.arrStations;
    }

    @Override
    @Nullable
    public final BookingRequestInfo getBookingRequestInfo() {
        return this.bookingRequestInfo;
    }

    public final void setBookingRequestInfo(@Nullable BookingRequestInfo bookingRequestInfo) {
        this.bookingRequestInfo = bookingRequestInfo;
    }

    public final int getCurrentRegionId() {
        return this.currentRegionId;
    }

    public final int getCurrentServiceId() {
        return this.currentServiceId;
    }

    public final int getCurrentDistance() {
        return this.currentDistance;
    }

    public final int getPaymentId() {
        return this.paymentId;
    }

    /** The promotion the booking uses (chosen on the rewards screen); 0 for none. */
    public final int getPromotionId() {
        // The id comes from the promotion returned by the rewards screen; promotionApplied tracks
        // whether there is one.
        return this.promotion != null ? this.promotion.getPromotion_id() : 0;
    }

    @Nullable
    public final WaitingForDriverTimer getCountDownTimer() {
        return this.countDownTimer;
    }

    // Booking

    /** Drops what was left of an earlier search for a driver before a new one starts. */
    public final void prepareForBooking() {
        // If the selected service has no id, currentServiceId keeps its earlier value.
        this.driverNotFound = false;
        this.bookingRequestInfo = null;
        MideroApplication application = MideroApplication.Companion.getInstance();
        GetServiceResponse.Services service = application != null ? application.getSelectedService() : null;
        if (service != null && service.getServiceId() != null) {
            this.currentServiceId = service.getServiceId();
        }
    }

    /** Confirms the booking, listens for its answers and starts the countdown before it is sent. */
    private void bookTrip() {
        // The readiness check comes first, so without a pickup and a service nothing is confirmed
        // or requested and the countdown does not start.
        if (!isBookingReady()) {
            showSnackbar(R.string.miss_stations_data, SnackbarUtils.INSTANCE.getWARNING());
            return;
        }
        // The presenter confirms and requests before the countdown starts; the cancel button reads
        // the countdown's visibility to tell whether the booking has been sent.
        getPresenter().confirmBooking();
        getPresenter().requestBooking();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer.start();
        }
    }

    private void onBackClick() {
        // In status 2 (the booking panel) back returns to the idle map; in every other status it
        // opens the drawer and leaves the trip as it is.
        if (tripStatus() == 2) {
            getPresenter().resetBooking();
        } else {
            getTypedActivity().openDrawerLayout();
        }
    }

    /** Before the countdown ends the booking is only dropped; afterwards the trip is cancelled for a reason. */
    private void onCancelClicked() {
        // The countdown text's visibility is the sign that the booking has not gone out yet;
        // status 1 with the text hidden leads to the reason dialog instead.
        TextView countDown = (TextView) getCachedView(R.id.tvCountDownBookingInfoMap);
        if (tripStatus() == 1 && countDown.getVisibility() == View.VISIBLE) {
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            getPresenter().resetBooking();
            return;
        }
        showCancelReasons();
    }

    /** The cancel reason picked (an option of the config) or typed is confirmed before the trip is cancelled. */
    private void submitFeedback(int reasonPosition, @Nullable String reason) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // BookTripCallback receives the reason and its position; the cancellation is sent only
        // when the customer confirms in that dialog.
        DialogUtils.instance.showConfirmDialog(context, R.string.confirm, R.string.cancel_reason, R.string.cancel, R.string.confirm,
                false, true, new BookTripCallback(this, reason, reasonPosition));
    }

    /** The payment methods the customer can use for the fare of the chosen service. */
    private void showOptions() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        GetServiceResponse.Services service = application != null ? application.getSelectedService() : null;
        // The fare is passed as a whole number from priceOf, which lets the payment screen compare
        // it with the wallet.
        FragmentPaymentMethod fragment = FragmentPaymentMethod.Companion.newInstance(this.paymentMethodCount, priceOf(service));
        fragment.setTargetFragment(this, REQUEST_PAYMENT_METHOD);
        getTypedActivity().addToBackStackAnimationContainerViewId(fragment, this);
    }

    /** The fare shown for a service, as a number ("35,000" is 35000). */
    static int priceOf(@Nullable GetServiceResponse.Services service) {
        // A null service, a null price or a price without digits gives 0; every other character is
        // dropped before parsing.
        String digits = service != null && service.getPrice() != null ? service.getPrice().replaceAll("[^0-9]", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public final void onConfirmed(int screenState) {
        // Both onConfirmed and onRetry go through setScreenState; only onRetry also asks the
        // presenter to refresh.
        setScreenState(screenState);
    }

    public final void onRetry(int screenState) {
        setScreenState(screenState);
        getPresenter().refresh();
    }

    /** 1 is the booking screen, anything else the idle map. */
    public final void setScreenState(int screenState) {
        updateMapState(screenState == 1);
    }

    private void updateMapState(boolean booking) {
        // Leaving the booking state fades the booking panel and brings back the services sheet
        // together with the current service.
        if (booking) {
            showBookingInfo();
        } else {
            hideBookingInfo();
            showServices();
        }
    }

    public final void onLocationClick() {
        // Nothing happens before a position and the map manager exist; the address comes back in
        // onGeoCodingSuccess, which replaces the pickup when no trip is running.
        LatLng latLng = getCurrentLatLng();
        if (latLng != null && this.mapManager != null) {
            this.mapManager.moveCamera(latLng);
            getPresenter().lookupAddress(latLng, null, this);
        }
    }

    // Stations

    @Override
    public void onExchangeStations() {
        // Swapping applies only to a plain pickup and destination pair; with more stations the
        // order is left alone.
        if (this.arrStations.size() == 2) {
            Station first = this.arrStations.get(0);
            this.arrStations.set(0, this.arrStations.get(1));
            this.arrStations.set(1, first);
            refreshStations();
        }
    }

    @Override
    public void onAddStation(int position) {
        // The position is ignored; the multi-station screen receives the whole list.
        showMultiStations(this.arrStations);
    }

    @Override
    public void onToggleAllStations() {
        if (this.stationsAdapter != null) {
            // Tells the adapter to show all stations rather than the collapsed view.
            this.stationsAdapter.collapseStation(false);
        }
    }

    @Override
    public void onRemoveStation(int position) {
        // Opens the place search at that position; its result replaces the station there.
        openSearchPlace(position);
    }

    private void refreshStations() {
        if (this.stationsAdapter != null) {
            // Adapter, application and route are updated in this order, so the drawn route always
            // uses the list the application now holds.
            this.stationsAdapter.notifyDataSetChanged();
        }
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setStations(this.arrStations);
        }
        drawStationsRoute();
    }

    @Override
    public void openSearchPlace(int position) {
        // An out-of-range position opens nothing and leaves selectedIndex unchanged.
        if (position >= this.arrStations.size()) {
            return;
        }
        FragmentSearchPlace fragment = FragmentSearchPlace.Companion.newInstance(position, this.arrStations.get(position));
        fragment.setTargetFragment(this, REQUEST_SEARCH_PLACE);
        // Remembered for onActivityResult, which writes the chosen place back at this index.
        this.selectedIndex = position;
        getTypedActivity().addToBackStackAnimationContainerViewId(fragment, this);
    }

    @Override
    public void showMultiStations(@NotNull ArrayList<Station> stations) {
        // The screen receives a copy, so its edits do not touch arrStations; the result is
        // reloaded from the application instead.
        FragmentMultiStations fragment = FragmentMultiStations.Companion.newInstance(new ArrayList<>(stations));
        fragment.setTargetFragment(this, REQUEST_MULTI_STATIONS);
        getTypedActivity().addToBackStackAnimationContainerViewId(fragment, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs its own request code and the expected result code; a branch that reads
        // extras also needs non-null data, otherwise the result is dropped.
        if (requestCode == REQUEST_SEARCH_PLACE && resultCode == Activity.RESULT_OK && data != null) {
            // This key must match the one the place search screen writes, or the station is null
            // and nothing changes.
            Station station = data.getParcelableExtra("place fr searchplace to map");
            if (station != null && this.selectedIndex < this.arrStations.size()) {
                this.arrStations.set(this.selectedIndex, station);
                refreshStations();
            }
        } else if (requestCode == REQUEST_MULTI_STATIONS && resultCode == Activity.RESULT_OK) {
            // initStations copies whatever stations the application now holds, which is where the
            // multi-station screen's choice is found.
            initStations();
            refreshStations();
            if (tripStatus() <= 0) {
                // The stations are chosen: the services of the route can be picked.
                showServices();
            }
        } else if (requestCode == REQUEST_RATE_DRIVER && resultCode == Activity.RESULT_OK && data != null) {
            MideroApplication application = MideroApplication.Companion.getInstance();
            BookingResponseInfo info = application != null ? application.getBookingResponseInfo() : null;
            String bookingId = info != null && info.getData() != null ? info.getData().getBookingId() : null;
            // With no booking response the rating goes out with a null booking id; a missing star
            // extra counts as 0.
            getPresenter().rateDriver(new RatingDriver(bookingId, data.getFloatExtra("star rating driver", 0f),
                    data.getStringExtra("feedback rating driver")));
        } else if (requestCode == REQUEST_DRIVER_INFO && resultCode == AppConstants.REQUEST_CODE_6002) {
            // The driver's card answers with this code when its chat button is pressed, not with
            // RESULT_OK.
            openChat();
        } else if (requestCode == REQUEST_PAYMENT_METHOD && resultCode == Activity.RESULT_OK && data != null) {
            // Keeps the current method when the extra is absent.
            this.paymentId = data.getIntExtra(KEY_PAYMENT_METHOD, this.paymentId);
        } else if (requestCode == REQUEST_FAVOURITE && resultCode == Activity.RESULT_OK && data != null) {
            // A favourite trip booked again: its start and end become the stations.
            FavouriteTripSQLite trip = (FavouriteTripSQLite) data.getSerializableExtra("key favourite trip");
            // A favourite has only a start and an end, so any extra stops are dropped.
            this.arrStations.clear();
            this.arrStations.add(new Station(trip.getStartAddress(), MapUtils.INSTANCE.parseLatLng(trip.getStartPoint()), "", trip.getStartAddress()));
            this.arrStations.add(new Station(trip.getEndAddress(), MapUtils.INSTANCE.parseLatLng(trip.getEndPoint()), "", trip.getEndAddress()));
            refreshStations();
        } else if (requestCode == REQUEST_REWARDS && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra gives null, which also turns promotionApplied off.
            this.promotion = data.getParcelableExtra(AppConstants.KEY_PROMOTION_RESPONSE_TO_MAP);
            this.promotionApplied = this.promotion != null;
        }
    }

    /** The note typed for the driver is shown on the note button, from where the booking reads it. */
    @Override
    public void onInput(@NotNull String text) {
        // An empty note brings back the default note label on the button.
        if (this.lastClickedId == R.id.btnNoteBookingInfoMap) {
            ((Button) getCachedView(R.id.btnNoteBookingInfoMap)).setText(text.isEmpty() ? getString(R.string.note) : text);
        }
    }

    @Override
    public void onGeoCodingSuccess(@NotNull GeoCodingResponse response, @NotNull LatLng latLng, @Nullable String address) {
        // A given address wins; otherwise the first result's formatted address is used, and
        // without either the pickup gets an empty name.
        String name = address;
        if (name == null && response.getResults() != null && !response.getResults().isEmpty()) {
            name = response.getResults().get(0).getFormattedAddress();
        }
        // Only while no trip is running (status 0 or below), so late lookups never move the pickup
        // of a booked trip.
        if (!this.arrStations.isEmpty() && tripStatus() <= 0) {
            Station pickup = new Station(name != null ? name : "", latLng, "", "");
            pickup.setName(name);
            this.arrStations.set(0, pickup);
            refreshStations();
        }
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        // A failed lookup is only logged; the pickup stays as it was.
        DebugLog.INSTANCE.debug("lookupAddress: " + throwable.getMessage());
    }

    @Override
    public void onReady() {
        // Once cleared, setupDefaultState stops looking up the address of the current position.
        this.firstLaunch = false;
    }

    /** The route through the stations, asked of Google from the first station. */
    private void drawRouteFromStation(@NotNull LatLng origin, @NotNull ArrayList<Station> stations) {
        // The last station is the destination; while it is unset (null or latitude 0.0) no
        // directions are asked for.
        Station last = stations.get(stations.size() - 1);
        if (last.getLatLng() == null || last.getLatLng().latitude == 0.0) {
            return;
        }
        // The note button's text goes along with the directions request.
        String note = ((Button) getCachedView(R.id.btnNoteBookingInfoMap)).getText().toString();
        getPresenter().requestDirections(MapUtils.INSTANCE.latLngToCsv(origin), MapUtils.INSTANCE.latLngToCsv(last.getLatLng()), note);
    }

    @Override
    public void drawStationsRoute() {
        // Posted, so the route is drawn after the current view changes; it is dropped if the view
        // is gone.
        post(new StationRouteRunnable(this, this.arrStations));
    }

    // Services

    @Override
    public void setProvince(@NotNull String province) {
        // The province is stored before the services are loaded, so the rest of the app sees the
        // province the services belong to.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setCurrentProvinceUnicode(province);
        }
        getPresenter().loadServices(province);
    }

    @Override
    public void onGetServiceSuccess(@Nullable GetServiceResponse response) {
        // A null response changes nothing; otherwise it replaces the stored one and the route
        // list.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (response == null || application == null) {
            return;
        }
        application.setServiceResponse(response);
        if (response.getRegionId() != null) {
            this.currentRegionId = response.getRegionId();
        }
        this.trips.clear();
        if (response.getTrips() != null) {
            this.trips.addAll(response.getTrips());
        }
        if (this.routeAdapter != null) {
            this.routeAdapter.notifyDataSetChanged();
        }
        if (!this.trips.isEmpty()) {
            // Selects the first route as if it were tapped, so the services and the group fragment
            // follow it.
            new TripRouteSelectListener(this).onItemSelected(0);
        }
        // Rates are asked for the region just read and the current position; the refresh flag is
        // false.
        getPresenter().loadPriceRates(response.getRegionId(), getCurrentLatLng(), false);
    }

    @Override
    public void onGetServiceError(int errorCode, @Nullable String message) {
        showError(errorCode, message);
    }

    @Override
    public void onGetPriceRateSuccess(@Nullable PriceRateResponse response, boolean refresh) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (response != null && response.getRatePrices() != null && application != null) {
            // Keyed by the service id as a string, because the services below are matched by the
            // same string.
            HashMap<String, PriceRateResponse.RatePrice> ratePriceMap = new HashMap<>();
            for (PriceRateResponse.RatePrice ratePrice : response.getRatePrices()) {
                ratePriceMap.put("" + ratePrice.getServiceId(), ratePrice);
            }
            application.setRatePriceMap(ratePriceMap);
            // Each service keeps the price row and the rate of its booking.
            for (GetServiceResponse.TripItem trip : this.trips) {
                // A route with a null services list is treated as one with no services.
                for (GetServiceResponse.Services service : trip.getServices() != null ? trip.getServices() : new ArrayList<GetServiceResponse.Services>()) {
                    PriceRateResponse.RatePrice ratePrice = ratePriceMap.get("" + service.getServiceId());
                    if (ratePrice != null) {
                        service.setPriceId(ratePrice.getPriceId());
                        // A rate row without a rate clears the service's rate to null.
                        service.setRate(ratePrice.getRatePrice() != null ? ratePrice.getRatePrice().floatValue() : null);
                    }
                }
            }
        }
        // Fares are redrawn even when the response could not be used, so the list is never left
        // mid-update.
        updatePrices();
    }

    @Override
    public void onGetPriceRateError(int errorCode, @Nullable String message) {
        showError(errorCode, message);
    }

    @Override
    public void onRequestFinished() {
        hideLoading();
    }

    /** The fares of the listed services are worked out away from the main thread, then shown. */
    private void updatePrices() {
        // defer builds the service list only on subscription, on the computation scheduler; the
        // results are shown on the main thread, errors are only logged, and each call adds one
        // disposable.
        this.compositeDisposable.add(Observable.defer(new ServiceListCallable(this))
                .flatMap(ServiceLogFunction.INSTANCE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceListConsumer(this), LogThrowableConsumer.INSTANCE));
    }

    /** The route (group of services) picked in the services sheet. */
    public final void showRoute(@Nullable String name, @Nullable String address, @NotNull ArrayList<GetServiceResponse.Services> services) {
        // The contents are replaced in place because serviceAdapter holds this list.
        this.services.clear();
        this.services.addAll(services);
        if (this.serviceAdapter != null) {
            this.serviceAdapter.refresh();
        }
        FragmentGroupServices fragment = FragmentGroupServices.Companion.newInstance(name != null ? name : "", address != null ? address : "", services);
        // commit runs asynchronously, so the new group fragment appears after the current
        // main-thread work finishes.
        getChildFragmentManager().beginTransaction().replace(R.id.frameGroupServicesAllServices, fragment).commit();
        updatePrices();
    }

    /** A service of the route is chosen: it becomes the booked service. */
    private void showSubNavigation(int position) {
        // An out-of-range position leaves the selection unchanged.
        if (position < 0 || position >= this.services.size()) {
            return;
        }
        GetServiceResponse.Services service = this.services.get(position);
        // Compared by reference, so exactly the chosen item ends up selected even if two items are
        // equal.
        for (GetServiceResponse.Services item : this.services) {
            item.setSelected(item == service);
        }
        service.setHighlight(true);
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setSelectedService(service);
        }
        if (service.getServiceId() != null) {
            this.currentServiceId = service.getServiceId();
        }
        if (this.serviceAdapter != null) {
            this.serviceAdapter.refresh();
        }
        // The labels and switchboards are updated first, then the route is redrawn.
        onServiceChosen();
        drawStationsRoute();
    }

    @Override
    public void onServiceChosen() {
        // Without a selected service the labels and switchboards stay as they were.
        MideroApplication application = MideroApplication.Companion.getInstance();
        GetServiceResponse.Services service = application != null ? application.getSelectedService() : null;
        if (service == null) {
            return;
        }
        ((TextView) getCachedView(R.id.tvNameServiceAllServices)).setText(service.getName());
        ((TextView) getCachedView(R.id.tvPriceServiceAllServices)).setText(service.getPrice());
        ArrayList<String> names = new ArrayList<>();
        names.add(service.getName());
        // Switchboards are checked for the service name only; the answers arrive in setChecked and
        // showSwitchboard.
        getPresenter().checkSwitchboards(names);
    }

    @Override
    public void showServiceTime(@Nullable String text) {
        // A null time is shown as "...".
        post(new MapTimeLabelUpdater(this, text != null ? text : "..."));
    }

    /** Some switchboard of the chosen service can be called. */
    @Override
    public void setChecked(boolean checked) {
        // The switchboard button appears only when some switchboard of the service can be called.
        getCachedView(R.id.btnSwitchboardBookingInfoMap).setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /** The one switchboard of the chosen service, or null when there are none or several. */
    @Override
    public void showSwitchboard(@Nullable GetServiceResponse.Switchboard switchboard) {
        this.switchboard = switchboard;
    }

    /** One switchboard is called at once; several are listed to choose from. */
    @Override
    public void showSwitchboards() {
        // A single switchboard with a number is dialled directly; in every other case the list
        // dialog is used.
        if (this.switchboard != null && this.switchboard.getPhoneNumber() != null) {
            // The booking's id comes with the driver who took it (none while the booking is not sent).
            MideroApplication application = MideroApplication.Companion.getInstance();
            BookingResponseInfo info = application != null ? application.getBookingResponseInfo() : null;
            // The call is reported to the presenter with the booking id, or with null before a
            // driver has answered.
            getPresenter().callSwitchboard(info != null && info.getData() != null ? info.getData().getBookingId() : null);
            callPhoneNumber(this.switchboard.getPhoneNumber());
            return;
        }
        // The list comes from the presenter; with none, no dialog is shown.
        List<GetServiceResponse.Switchboard> switchboards = MapPresenter.getSwitchboards(getPresenter());
        if (switchboards != null && !switchboards.isEmpty()) {
            CallSwitchboardDialog.Companion.newInstance(new ArrayList<>(switchboards)).show(getFragmentManager(), "call switchboards");
        }
    }

    /** How many payment methods the customer can use: the wallet too when its balance covers the fare. */
    @Override
    public void setCount(int count) {
        this.paymentMethodCount = count;
    }

    @Override
    public void expandServices() {
        if (this.servicesSheetBehavior != null) {
            // The sheet is expanded and its backdrop darkened; selectedMode tells the listeners
            // the sheet is open.
            this.servicesSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        getCachedView(R.id.coordinatorLayoutAllServicesBottomSheet).setBackgroundColor(getResources().getColor(R.color.transparent_black));
        this.selectedMode = 1;
    }

    @Override
    public void collapseServices() {
        if (this.servicesSheetBehavior != null) {
            this.servicesSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // Only the sheet state and the mode change here.
        this.selectedMode = 0;
    }

    /** The services sheet went down: the current service is shown again. */
    public final void onAllServicesHidden() {
        // Runs when the sheet has gone down; the current-service row comes back so the chosen
        // service stays visible.
        this.selectedMode = 0;
        getCachedView(R.id.relativelayoutCurrentServiceAllServices).setVisibility(View.VISIBLE);
    }

    // News

    @Override
    public void showNews(@Nullable NewsResponse news) {
        Context context = getContext();
        if (context != null && news != null && news.getNews() != null && !news.getNews().isEmpty()) {
            // Shows the dialog only when there is at least one news item; StringCallback handles
            // the item picked.
            new ListPickerDialog(context, news, new StringCallback(this)).show();
        }
    }

    @Override
    public void openWebview(@NotNull String url) {
        // The page opens on the back stack above this screen.
        getTypedActivity().addToBackStackAnimationContainerViewId(WebviewFragment.Companion.newInstance(url, false), this);
    }

    // The map

    @Override
    public void moveCamera(@NotNull LatLng latLng) {
        if (this.mapManager != null) {
            // Does nothing before the map manager exists.
            this.mapManager.moveCamera(latLng);
        }
    }

    @Override
    public void focusMyLocation() {
        LatLng latLng = getCurrentLatLng();
        if (latLng != null) {
            // Without a position, neither the camera nor autoFollow changes.
            this.autoFollow = true;
            moveCamera(latLng);
        }
    }

    @Override
    public void setMapPadding(int padding) {
        // The same padding on every side.
        MapUtils.INSTANCE.setMapPadding(this.googleMap, padding, padding, padding, padding);
    }

    @Override
    public void drawRoute(@NotNull ArrayList<LatLng> route) {
        // The old line is removed before the new one is drawn; an empty route leaves the old line
        // in place.
        if (this.mapManager != null && !route.isEmpty()) {
            this.mapManager.removePolyline();
            this.mapManager.drawRoutes(route);
        }
    }

    @Override
    public void zoomToRoute() {
        if (this.mapManager != null) {
            // Posted, so the camera fits the presenter's default route after pending view changes.
            post(new ListDispatchRunnable(this, MapPresenter.getDefaultRoute(getPresenter())));
        }
    }

    @Override
    public void onDirectionsReady() {
        // A successful route hides the retry button.
        getCachedView(R.id.btnRetryBookingInfoMap).setVisibility(View.GONE);
        ArrayList<LatLng> points = new ArrayList<>();
        for (Station station : this.arrStations) {
            if (station.getLatLng() != null && station.getLatLng().latitude != 0.0) {
                points.add(station.getLatLng());
            }
        }
        // The stations are fitted only when at least two have set positions, so a pickup alone
        // does not zoom in on one point.
        if (this.mapManager != null && points.size() > 1) {
            this.mapManager.drawAndCoverAllMarkerStation(this.arrStations);
        }
    }

    /** The length of the route in metres: the fares of the services follow from it. */
    @Override
    public void showDistance(int distance) {
        // For example, 12345 metres gives each service a distance of 12.345 and the label "12.3
        // km".
        this.currentDistance = distance;
        for (GetServiceResponse.Services service : this.services) {
            service.setRawDistance(String.valueOf(distance));
            service.setDistance(distance / 1000f);
        }
        // The directions are read away from the main thread: the screen changes there.
        post(() -> {
            ((TextView) getCachedView(R.id.tvDistanceBookingInfoMap)).setText(String.format(Locale.US, "%.1f km", distance / 1000f));
            updatePrices();
        });
    }

    @Override
    public void onRouteFailed() {
        // A failed route shows the busy message; setRetryEnabled controls the retry button
        // separately.
        showSnackbar(R.string.server_busy, SnackbarUtils.INSTANCE.getWARNING());
    }

    @Override
    public void setRetryEnabled(boolean enabled) {
        // Enabled and visibility change together, so a hidden retry button can never be pressed.
        View retry = getCachedView(R.id.btnRetryBookingInfoMap);
        retry.setEnabled(enabled);
        retry.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWaypointsVisible(boolean visible) {
        getCachedView(R.id.recyclerStationsMap).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubNavigationVisible(boolean visible) {
        getCachedView(R.id.frameGroupServicesAllServices).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showResumedTripRoute() {
        drawRoute(MapPresenter.getDefaultRoute(getPresenter()));
    }

    @Override
    public void showResumedTripInfo() {
        showDriverInfo();
    }

    @Override
    public void showDriversOnMap(@Nullable LatLng origin, @NotNull ArrayList<DriverLocation> drivers) {
        // The group fragment receives the drivers only when the origin is known and that fragment
        // is in place; the map markers are updated in either case.
        Fragment groupServices = getChildFragmentManager().findFragmentById(R.id.frameGroupServicesAllServices);
        if (origin != null && groupServices instanceof FragmentGroupServices) {
            ((FragmentGroupServices) groupServices).showDriversOnMap(origin, drivers);
        }
        showDrivers(drivers);
    }

    /** The drivers around, one marker each; markers of drivers that left are removed. */
    @Override
    public void showDrivers(@NotNull ArrayList<DriverLocation> drivers) {
        // No markers are drawn without a manager, while they are hidden, or during a trip (status
        // above 0).
        if (this.mapManager == null || this.markerHidden || tripStatus() > 0) {
            return;
        }
        this.markerClearing = false;
        this.pendingMarkers.clear();
        this.pendingMarkers.addAll(drivers);
        ArrayList<String> ids = new ArrayList<>();
        for (DriverLocation driver : drivers) {
            ids.add(driver.getId());
        }
        // Iterates over a copy of the ids because markers are removed from the map while the loop
        // runs.
        for (String id : new ArrayList<>(this.markers.keySet())) {
            if (!ids.contains(id)) {
                Marker marker = this.markers.remove(id);
                if (marker != null) {
                    marker.remove();
                }
            }
        }
        MideroApplication application = MideroApplication.Companion.getInstance();
        GetServiceResponse.Services service = application != null ? application.getSelectedService() : null;
        String image = service != null ? service.getImgMarker() : null;
        for (DriverLocation driver : drivers) {
            // Known drivers only move and turn; new ones are drawn through the manager, whose
            // callback stores the marker.
            Marker marker = this.markers.get(driver.getId());
            if (marker != null) {
                marker.setPosition(driver.getLatLng());
                marker.setRotation(driver.getOrientationValue());
            } else if (this.showingDrivers) {
                this.mapManager.drawDriverFree(image, driver.getLatLng(), driver.getId(), this.lastZoom, new MarkerAddCallback(this, driver));
            } else {
                this.mapManager.drawDriverFree(image, driver.getLatLng(), driver.getId(), this.lastZoom, new MarkerAddIfAbsentCallback(this, driver));
            }
        }
        this.pendingMarkers.clear();
    }

    @Override
    public void clearMarkers() {
        // Posted, so the markers are cleared on the main thread after pending view changes.
        post(new ClearMarkersRunnable(this));
    }

    @Override
    public void hideMarkers() {
        // The flag is set first, so showDrivers calls that arrive before the posted clear draw
        // nothing.
        this.markerHidden = true;
        clearMarkers();
    }

    @Override
    public void clearDriverMarker() {
        // Nulling the field lets a new trip create a fresh driver marker.
        if (this.driverMarker != null) {
            this.driverMarker.remove();
            this.driverMarker = null;
        }
    }

    @Override
    public void setAutoFollow(boolean autoFollow) {
        this.autoFollow = autoFollow;
    }

    /** The driver on the way to the pickup: the marker follows the driver's position. */
    @Override
    public void showDriverComing(@NotNull DriverComingLocationInfo info) {
        // The heading is stored before the task starts, so the task can read it through
        // getDriverOrientation.
        if (info.getData() != null) {
            this.driverOrientation = info.getData().getOrientation();
        }
        MarkerUpdateTask task = new MarkerUpdateTask(this, info);
        // The presenter is given the task before it runs.
        getPresenter().setCurrentTask(task);
        task.execute();
        // The arrival time shows "..." until showTimeComing supplies minutes.
        post(new SetDriverTimeRunnable(this, "..."));
    }

    /** The driver on the trip: the marker goes through the tracked points. */
    @Override
    public void showJourney(@NotNull JourneyCoordinate journeyCoordinate) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        // The first journey update moves the trip to status 4 and redraws the driver's name once;
        // later updates find 4 already set.
        if (application != null && application.getTripStatus() != 4) {
            application.setTripStatus(4);
            post(new DriverNameRunnable(this));
        }
        if (journeyCoordinate.getData() == null || journeyCoordinate.getData().getTracking() == null) {
            return;
        }
        this.driverOrientation = journeyCoordinate.getData().getOrientation();
        // Points are added to the list the running task holds; a new task starts only while
        // tracking is false.
        this.trackingPoints.addAll(journeyCoordinate.getData().getTracking());
        if (!this.tracking) {
            MarkerAnimationTask task = new MarkerAnimationTask(this, this.trackingPoints);
            getPresenter().setCurrentTask(task);
            task.execute();
        }
        // The camera follows the trip only while autoFollow is on.
        if (this.autoFollow) {
            post(new LastStationDispatcher(this));
        }
    }

    @Override
    public void showTimeComing(int minutes) {
        post(new SetDriverTimeRunnable(this, String.valueOf(minutes)));
    }

    @Override
    public void refreshMap() {
        // Does nothing before the map is ready or once the view has gone.
        if (!isMapReady() || getView() == null) {
            return;
        }
        // With no trip the presenter resets the free-driver markers; during a trip the station
        // route is redrawn instead.
        if (tripStatus() <= 0) {
            getPresenter().resetMarkers();
        } else {
            post(new StationRouteDispatcher(this));
        }
    }

    @Override
    public void clearAll() {
        // The driver marker and the route go at once, and the free-driver markers on the next
        // post.
        clearMarkers();
        clearDriverMarker();
        clearRoute();
    }

    @Override
    public void clearMap() {
        clearAll();
        // Dropping the tracked points keeps the next trip's animation from starting at old
        // positions.
        this.trackingPoints.clear();
    }

    @Override
    public void clearRoute() {
        if (this.mapManager != null) {
            this.mapManager.removePolyline();
        }
    }

    @Override
    public void resetMap() {
        // Unhides markers and returns the camera to the customer.
        clearMap();
        this.markerHidden = false;
        focusMyLocation();
    }

    @Override
    public void setupDefaultState() {
        LatLng latLng = getCurrentLatLng();
        // Without a position nothing else is set up; EnableCallback handles the customer's answer.
        if (latLng == null) {
            // No position yet: the customer is asked to turn location on.
            Context context = getContext();
            if (context != null) {
                DialogUtils.instance.showConfirmDialog(context, R.string.warning, R.string.enable_location, R.string.cancel, R.string.confirm,
                        false, true, new EnableCallback(this));
            }
            return;
        }
        MideroApplication application = MideroApplication.Companion.getInstance();
        // A status below 0 becomes 0, so the rest of the screen treats the map as idle.
        if (application != null && application.getTripStatus() < 0) {
            // The main screen runs with no trip: the map is idle.
            application.setTripStatus(0);
        }
        // The presenter learns the position before the province lookup and the driver polling
        // begin, which use it.
        getPresenter().setCurrentLocation(latLng);
        moveCamera(latLng);
        getPresenter().lookupProvince(latLng);
        if (this.firstLaunch) {
            getPresenter().lookupAddress(latLng, null, this);
        }
        getPresenter().startGettingDrivers();
    }

    @Override
    public void showFirstLaunchGuide() {
        if (this.googleMap != null) {
            // The pickup address is taken from the map centre rather than from the device's
            // position.
            getPresenter().lookupAddress(MapUtils.INSTANCE.getMapCenter(this.googleMap), null, this);
        }
    }

    @Override
    public void showMyLocationButton() {
        getCachedView(R.id.btnMyLocation).setVisibility(View.VISIBLE);
    }

    // Panels

    private void fadeOut(@NotNull View panel, @NotNull Animator.AnimatorListener whenFaded) {
        // Each fade is recorded so stopFading can cancel it; the listener hides the panel when the
        // fade ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(panel, "alpha", 1f, 0f);
        animator.addListener(whenFaded);
        animator.start();
        this.fadings.put(panel, animator);
    }

    /** A panel shown again (or gone with the screen) must not be hidden by the end of its fading out. */
    private void stopFading(@NotNull View panel) {
        // Animator.cancel also reports the end to listeners, so they are removed first or the
        // cancelled fade would still hide the panel; alpha returns to 1 so a half-faded panel
        // shows fully.
        ObjectAnimator animator = this.fadings.remove(panel);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        panel.setAlpha(1f);
    }

    @Override
    public void showBookingInfo() {
        // Any fade in progress is stopped before the panel is shown, or its end would hide the
        // panel again.
        stopFading(getCachedView(R.id.relativeLayoutBookingInfoMap));
        getCachedView(R.id.relativeLayoutBookingInfoMap).setVisibility(View.VISIBLE);
        if (this.bottomSheetBehavior != null) {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // The services row fades out while the booking panel takes its place.
        hideServiceLayout();
        getCachedView(R.id.btnBookNowBookingInfoMap).setVisibility(View.VISIBLE);
        getCachedView(R.id.linearWaitingForDriver).setVisibility(View.GONE);
        getCachedView(R.id.linearNotFoundDriver).setVisibility(View.GONE);
        getCachedView(R.id.linearDriverInfoBookingInfo).setVisibility(View.GONE);
        // The route is redrawn each time the booking panel appears.
        drawStationsRoute();
    }

    @Override
    public void toggleBookingInfo() {
        // Reuses the arrow's click listener so a toggle from code behaves like a tap.
        new ToggleBottomSheetListener(this).onClick(getCachedView(R.id.imgCollapseExpandLayoutBooking));
    }

    @Override
    public void hideBookingInfo() {
        // The panel stays visible until its fade ends, then BookingInfoHideListener hides it.
        fadeOut(getCachedView(R.id.relativeLayoutBookingInfoMap), new BookingInfoHideListener(this));
    }

    @Override
    public void hideServiceLayout() {
        fadeOut(getCachedView(R.id.relativelayoutCurrentServiceAllServices), new ServiceLayoutHideListener(this));
        // The services sheet disappears at once while the current-service row fades.
        getCachedView(R.id.linearAllServicesBottomSheet).setVisibility(View.GONE);
    }

    @Override
    public void hideToolbar() {
        fadeOut(getCachedView(R.id.relativeLayoutToolbarFake), new ToolbarFakeHideListener(this));
    }

    @Override
    public void showBottomSheet() {
        // The booking panel without the book-now button, used once a booking is under way or over.
        showBookingInfo();
        getCachedView(R.id.btnBookNowBookingInfoMap).setVisibility(View.GONE);
    }

    @Override
    public void showServices() {
        getCachedView(R.id.linearAllServicesBottomSheet).setVisibility(View.VISIBLE);
        View currentService = getCachedView(R.id.relativelayoutCurrentServiceAllServices);
        stopFading(currentService);
        currentService.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteButton() {
        getCachedView(R.id.btnRateDriverComplete).setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompletedState() {
        // The complete button on the bottom sheet is what closes the trip.
        showBottomSheet();
        showCompleteButton();
    }

    @Override
    public void showCancelledState() {
        showBottomSheet();
        // 1002 is the code passed for a trip cancelled during a resumed or ongoing trip; the
        // dialog is posted.
        post(new TripCancelDialogRunnable(this, 1002));
    }

    @Override
    public void showFindingDriver() {
        getCachedView(R.id.btnBookNowBookingInfoMap).setVisibility(View.GONE);
        getCachedView(R.id.linearNotFoundDriver).setVisibility(View.GONE);
        getCachedView(R.id.linearWaitingForDriver).setVisibility(View.VISIBLE);
        // The cancel button is enabled again for the new search.
        getCachedView(R.id.btnCancelBookBookingInfoMap).setEnabled(true);
    }

    @Override
    public void restartCountDown() {
        // Starts the countdown again from its full length.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer.start();
        }
    }

    @Override
    public void showDriverNotFound() {
        // Records the outcome, so a new booking must go through prepareForBooking, which clears
        // it.
        this.driverNotFound = true;
        getCachedView(R.id.linearWaitingForDriver).setVisibility(View.GONE);
        getCachedView(R.id.linearNotFoundDriver).setVisibility(View.VISIBLE);
    }

    /** The driver who took the booking: name, car and plate. */
    @Override
    public void showDriverInfo() {
        // showBottomSheet first hides the driver section through showBookingInfo, so the section
        // is shown again after it.
        showBottomSheet();
        getCachedView(R.id.linearWaitingForDriver).setVisibility(View.GONE);
        getCachedView(R.id.linearDriverInfoBookingInfo).setVisibility(View.VISIBLE);
        getCachedView(R.id.imgCancelToolbarFake).setVisibility(View.VISIBLE);
        // The name and vehicle are filled in on later posts from the stored booking data.
        post(new DriverNameRunnable(this));
        post(new VehicleInfoRunnable(this));
    }

    @Override
    public void hideDriverInfo() {
        getCachedView(R.id.linearDriverInfoBookingInfo).setVisibility(View.GONE);
        getCachedView(R.id.imgCancelToolbarFake).setVisibility(View.GONE);
    }

    @Override
    public void clearTripInfo() {
        // The driver fields are emptied so the next trip does not show the old driver.
        hideDriverInfo();
        getCachedView(R.id.btnRateDriverComplete).setVisibility(View.GONE);
        ((TextView) getCachedView(R.id.tvNameBookingInfoDriver)).setText("");
        ((TextView) getCachedView(R.id.tvTimeBookingInfoDriver)).setText("");
        ((TextView) getCachedView(R.id.tvLicensePlateBookingInfoLayout)).setText("");
    }

    @Override
    public void showTripCancelled(int code) {
        // The code passed picks what the cancel dialog shows; it is posted to the main thread.
        post(new TripCancelDialogRunnable(this, code));
    }

    @Override
    public void showCancelTripFailed() {
        post(new CancelTripFailedRunnable(this));
    }

    @Override
    public void showCancelReasons() {
        Context context = getContext();
        if (context != null) {
            // ServiceErrorCallback receives the chosen reason, which goes on to submitFeedback.
            DialogUtils.instance.showCancelTripOrFeedbackDialog(context, CancelTripOrFeedbackDialog.Companion.getTypeCancelTrip(), new ServiceErrorCallback(this));
        }
    }

    @Override
    public void hideSearching() {
        getCachedView(R.id.linearWaitingForDriver).setVisibility(View.GONE);
        getCachedView(R.id.linearNotFoundDriver).setVisibility(View.GONE);
    }

    /** The trip ended: the fare is shown with the button that closes the trip. */
    @Override
    public void showTripInfo(@NotNull StopJourneyResponse response) {
        // The completed state is shown before the driver section is hidden, because
        // showCompletedState shows that section again.
        showCompletedState();
        hideDriverInfo();
        if (response.getData() != null) {
            ((TextView) getCachedView(R.id.tvDistanceBookingInfoMap)).setText(String.valueOf(response.getData().getTotalPrice()));
        }
        // The trip is over: the customer rates the driver.
        MideroApplication application = MideroApplication.Companion.getInstance();
        BookingResponseInfo info = application != null ? application.getBookingResponseInfo() : null;
        BookingResponseInfo.BookingResponseData driver = info != null ? info.getData() : null;
        // Without a booking response the rating screen opens with empty avatar and name.
        RateDriverFragment fragment = RateDriverFragment.Companion.newInstance(driver != null ? driver.getAvatar() : "",
                driver != null ? driver.getFullName() : "", "");
        fragment.setTargetFragment(this, REQUEST_RATE_DRIVER);
        openWhenTripScreensClosed(fragment);
    }

    /**
     * The chat and the driver's card close themselves on the trip's end (a pop each, delivered to
     * them after this screen hears of it): the rating opens once they are gone, or their pop would
     * take it away.
     */
    private void openWhenTripScreensClosed(@NotNull Fragment fragment) {
        // Opens right away when there is no manager or when neither the chat nor the driver's card
        // is on top.
        FragmentManager manager = getFragmentManager();
        if (manager == null || !tripScreenOnTop(manager)) {
            getTypedActivity().addToBackStackAnimationContainerViewId(fragment, this);
            return;
        }
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The listener removes itself at the first change that leaves neither screen on
                // top, so the rating opens once.
                if (!tripScreenOnTop(manager)) {
                    manager.removeOnBackStackChangedListener(this);
                    if (isAdded()) {
                        // Skipped if the fragment was detached while waiting.
                        getTypedActivity().addToBackStackAnimationContainerViewId(fragment, MapFragment.this);
                    }
                }
            }
        });
    }

    private static boolean tripScreenOnTop(@NotNull FragmentManager manager) {
        // Compares the top entry's name with the class names, so it matches only entries pushed
        // under those names.
        int count = manager.getBackStackEntryCount();
        String top = count > 0 ? manager.getBackStackEntryAt(count - 1).getName() : null;
        return ChatFragment.class.getName().equals(top) || DriverInfoFragment.class.getName().equals(top);
    }

    @Override
    public void showRatingSuccess() {
        // Shown after the presenter reports that the rating was accepted.
        showSnackbar(R.string.thanks_for_supporting, SnackbarUtils.INSTANCE.getNOTIFY());
    }

    @Override
    public void updateBookingInfo() {
        // Statuses other than 1, 2, 3, 4 and 8 leave the panels as they are.
        int status = tripStatus();
        if (status == 1) {
            showFindingDriver();
        } else if (status == 3 || status == 4 || status == 8) {
            showDriverInfo();
        } else if (status == 2) {
            showBookingInfo();
        }
    }

    @Override
    public void hideSos() {
        // Hides the toolbar's cancel icon.
        getCachedView(R.id.imgCancelToolbarFake).setVisibility(View.GONE);
    }

    @Override
    public void selectDriver(@Nullable Station station) {
        // Moves the camera only for a station with a position.
        if (station != null && station.getLatLng() != null) {
            moveCamera(station.getLatLng());
        }
    }

    @Override
    public void resetView() {
        // The note button goes back to its default label, so the next booking starts with no note.
        clearTripInfo();
        hideSearching();
        getCachedView(R.id.btnBookNowBookingInfoMap).setVisibility(View.VISIBLE);
        ((TextView) getCachedView(R.id.tvCountDownBookingInfoMap)).setText("");
        ((Button) getCachedView(R.id.btnNoteBookingInfoMap)).setText(R.string.note);
    }

    @Override
    public void hideBottomSheet() {
        if (this.bottomSheetBehavior != null) {
            // Collapses the booking sheet without hiding it.
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void updateUi() {
        // A toolbar fade in progress is stopped so the toolbar stays visible.
        stopFading(getCachedView(R.id.relativeLayoutToolbarFake));
        getCachedView(R.id.relativeLayoutToolbarFake).setVisibility(View.VISIBLE);
        showMyLocationButton();
    }

    @Override
    public void resetTrip() {
        // Only the booking flags are reset; the map and the panels are left to other calls.
        this.bookingRequestInfo = null;
        this.driverNotFound = false;
        this.started = false;
        this.tracking = false;
    }

    @Override
    public void hidePanel() {
        // Fades the booking panel out.
        hideBookingInfo();
    }

    @Override
    public void showIdle() {
        // Allows free-driver markers to be drawn again and shows the services.
        this.markerHidden = false;
        showServices();
    }

    @Override
    public void refresh() {
        // Reloads the stations from the application and redraws them.
        initStations();
        refreshStations();
    }

    @Override
    public void onSuccess(@Nullable CheckTripStatusResponse response, @Nullable String tripId) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (response == null || response.getStatus() == null || application == null) {
            return;
        }
        application.setTripStatus(response.getStatus());
        updateBookingInfo();
    }

    @Override
    public void onError(int errorCode, @Nullable String message) {
        showError(errorCode, message);
    }

    // Other screens and apps

    @Override
    public void openLocationSettings() {
        // Opens the system location settings.
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void callPhoneNumber(@NotNull String phoneNumber) {
        // ACTION_DIAL only fills in the dialer, so the customer still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    public void openDriverInfo() {
        // The card answers through REQUEST_DRIVER_INFO, where a chat request opens the chat.
        DriverInfoFragment fragment = new DriverInfoFragment();
        fragment.setTargetFragment(this, REQUEST_DRIVER_INFO);
        getTypedActivity().addToBackStackAnimationContainerViewId(fragment, this);
    }

    /**
     * The chat with the driver of the trip. Its call button dials the third "+++"-separated part of
     * the string it is given: the driver's name, plate and phone number.
     */
    private void openChat() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        BookingResponseInfo info = application != null ? application.getBookingResponseInfo() : null;
        BookingResponseInfo.BookingResponseData driver = info != null ? info.getData() : null;
        ResumeTripResponse resumed = application != null ? application.getResumeTripResponse() : null;
        // The booking response is preferred, then a resumed trip; with neither, the chat gets
        // null. For example "Name+++Plate+++Phone".
        String phone = driver != null ? driver.getFullName() + "+++" + driver.getLicensePlate() + "+++" + driver.getPhoneNumber()
                : resumed != null ? resumed.getDriver_name() + "+++" + resumed.getLicense_plate() + "+++" + resumed.getPhone_number() : null;
        getTypedActivity().addToBackStackAnimationContainerViewId(ChatFragment.Companion.newInstance(phone), this);
    }

    @Override
    public void showStationConfirmDialog() {
        Context context = getContext();
        if (context != null) {
            // StationSelectionListener handles the answer to the missing-stations prompt.
            DialogUtils.instance.showConfirmDialog(context, R.string.confirm, R.string.miss_stations_data, R.string.cancel, R.string.confirm,
                    false, true, new StationSelectionListener(this));
        }
    }

    /** Asks the presenter for the trip's status when a notification says it changed. */
    private static final class TripStatusReceiver extends BroadcastReceiver {
        /**
         * Holds the fragment, which is why onDestroyView unregisters the receiver.
         */
        private final MapFragment fragment;

        TripStatusReceiver(MapFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are not read; the status is checked only when there is a
            // booking id.
            MideroApplication application = MideroApplication.Companion.getInstance();
            BookingResponseInfo info = application != null ? application.getBookingResponseInfo() : null;
            if (info != null && info.getData() != null) {
                this.fragment.getPresenter().checkTripStatus(info.getData().getBookingId());
            }
        }
    }
}
