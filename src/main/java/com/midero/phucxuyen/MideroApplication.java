package com.midero.phucxuyen;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.GoogleMap;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.BookingRequestInfo;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.LastTripResponse;
import com.midero.phucxuyen.apihelper.model.PriceRateResponse;
import com.midero.phucxuyen.apihelper.model.RedirectServerResponse;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.apihelper.model.StopJourneyResponse;
import com.midero.phucxuyen.constant.AppConstants;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.di.ContextModule;
import com.midero.phucxuyen.di.DaggerAppComponent;
import com.midero.phucxuyen.di.NetworkModule;
import com.midero.phucxuyen.screen.startactivity.StartActivity;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.MapManager;
import com.midero.phucxuyen.utils.SocketManager;
import com.midero.phucxuyen.utils.StringFormatter;
import com.midero.phucxuyen.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.io.FilesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Application: holds the DI component and the state the screens share (session, servers,
 * config, location, the booking and trip in progress, services, places). Java reaches it as
 * MideroApplication.Companion.getInstance(), Kotlin as MideroApplication.instance.
 */
public final class MideroApplication extends Application {

    public static final Companion Companion = new Companion();

    /**
     * Set in onCreate. Null before the Application has been created.
     */
    @Nullable
    public static MideroApplication instance;

    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final MideroApplication getInstance() {
            return MideroApplication.instance;
        }
    }

    @Nullable
    private AppComponent appComponent;
    /**
     * Made by buildAppComponent from the server's domain; every later component uses it.
     */
    @Nullable
    private String baseUrl;
    @Nullable
    private String token;
    @Nullable
    private String customerId;
    @Nullable
    private RedirectServerResponse redirectServer;
    /**
     * The server of the service of the current trip, which the socket connects to.
     */
    @Nullable
    private String serviceUrl;
    @NotNull
    private final SocketManager socketManager = new SocketManager();
    @Nullable
    private AppConfig appConfig;
    @Nullable
    private Location currentLocation;
    @Nullable
    private String currentProvinceUnicode;
    /**
     * The state of the booking or trip on the map; -1 while the main screen is not running.
     */
    private int tripStatus = -1;
    @Nullable
    private BookingRequestInfo bookingRequestInfo;
    @Nullable
    private BookingResponseInfo bookingResponseInfo;
    @Nullable
    private ResumeTripResponse resumeTripResponse;
    @Nullable
    private LastTripResponse lastTrip;
    @Nullable
    private StopJourneyResponse stopJourneyResponse;
    @Nullable
    private ArrayList<Station> stations;
    @Nullable
    private GetServiceResponse.Services selectedService;
    @Nullable
    private GetServiceResponse serviceResponse;
    /**
     * The services named in the trip history, by their id as a string.
     */
    @Nullable
    private HashMap<String, AllTripsHistoryResponse.Services> servicesMap;
    @Nullable
    private ArrayList<AllTripsHistoryResponse.Reports> reports;
    @Nullable
    private HashMap<String, PriceRateResponse.RatePrice> ratePriceMap;
    @Nullable
    private AllPlaceResponse allPlaceResponse;
    @Nullable
    private MapManager mapManager;
    private int notificationId;
    private int currentScreen = -1;
    private boolean reConnectServer;

    /**
     * The setting that points the app at servers on this machine (the replacements in stubs/):
     * system property "phucxuyen.server" for the app's server and Google's web services, base
     * URL like "http://127.0.0.1:8080/". Unset, the app reaches the addresses its servers give.
     */
    @Nullable
    public static String getLocalServer() {
        return System.getProperty("phucxuyen.server");
    }

    /** The same setting for the booking socket: system property "phucxuyen.socket". */
    @Nullable
    public static String getLocalSocket() {
        return System.getProperty("phucxuyen.socket");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Points the app at the server of the given domain and builds the component on it.
     */
    @Nullable
    public final AppComponent buildAppComponent(@Nullable String token, @Nullable String domain) {
        if (domain != null) {
            this.baseUrl = getLocalServer() != null ? getLocalServer() : StringFormatter.INSTANCE.buildHttpsUrl(domain);
        }
        return createAppComponent(token, getSessionKey());
    }

    /**
     * Builds the component again, with the given token and session key, on the current server.
     */
    @Nullable
    public final AppComponent createAppComponent(@Nullable String token, @Nullable String sessionKey) {
        this.appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .networkModule(new NetworkModule(token, this.baseUrl, sessionKey))
                .build();
        return this.appComponent;
    }

    @Nullable
    public final AppComponent getAppComponent() {
        return this.appComponent;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public final String getCustomerId() {
        return this.customerId;
    }

    public final void setCustomerId(@Nullable String customerId) {
        this.customerId = customerId;
    }

    /**
     * The device id sent as the secret key. It is kept in DataManager, where the start screen
     * stores it. (Context has an int getDeviceId() of its own.)
     */
    @Nullable
    public final String getSessionKey() {
        DataManager dataManager = DataManager.companion.getInstance(this);
        return dataManager != null ? dataManager.getDeviceId() : null;
    }

    public final void setSessionKey(@Nullable String sessionKey) {
        DataManager dataManager = DataManager.companion.getInstance(this);
        if (dataManager != null) {
            dataManager.putString(AppConstants.KEY_DEVICE_ID_SHARED, sessionKey);
        }
    }

    /**
     * DataManager reads an unset token as "token".
     */
    public final boolean isLoggedIn() {
        return !TextUtils.isEmpty(this.token) && !"token".equals(this.token);
    }

    @Nullable
    public final String getPhoneNumber() {
        DataManager dataManager = DataManager.companion.getInstance(this);
        return dataManager != null ? dataManager.getPhoneNumber() : null;
    }

    public final void setRedirectServer(@Nullable RedirectServerResponse redirectServer) {
        this.redirectServer = redirectServer;
    }

    @Nullable
    public final String getServiceUrl() {
        return getLocalSocket() != null ? getLocalSocket() : this.serviceUrl;
    }

    public final void setServiceUrl(@Nullable String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    @NotNull
    public final SocketManager getSocketManager() {
        return this.socketManager;
    }

    @Nullable
    public final AppConfig getAppConfig() {
        return this.appConfig;
    }

    public final void setAppConfig(@Nullable AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @NotNull
    public final String getGoogleApiKey() {
        return getString(R.string.google_api_key);
    }

    /**
     * The ISO code of the mobile network's country, e.g. "VN".
     */
    @NotNull
    public final String getCountryCode() {
        return Utils.Companion.getNetworkCountry(this);
    }

    @Nullable
    public final Location getCurrentLocation() {
        return this.currentLocation;
    }

    public final void setCurrentLocation(@Nullable Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Nullable
    public final String getCurrentProvinceUnicode() {
        return this.currentProvinceUnicode;
    }

    public final void setCurrentProvinceUnicode(@Nullable String currentProvinceUnicode) {
        this.currentProvinceUnicode = currentProvinceUnicode;
    }

    public final int getTripStatus() {
        return this.tripStatus;
    }

    public final void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    @Nullable
    public final BookingRequestInfo getBookingRequestInfo() {
        return this.bookingRequestInfo;
    }

    public final void setBookingRequestInfo(@Nullable BookingRequestInfo bookingRequestInfo) {
        this.bookingRequestInfo = bookingRequestInfo;
    }

    @Nullable
    public final BookingResponseInfo getBookingResponseInfo() {
        return this.bookingResponseInfo;
    }

    public final void setBookingResponseInfo(@Nullable BookingResponseInfo bookingResponseInfo) {
        this.bookingResponseInfo = bookingResponseInfo;
    }

    @Nullable
    public final ResumeTripResponse getResumeTripResponse() {
        return this.resumeTripResponse;
    }

    public final void setResumeTripResponse(@Nullable ResumeTripResponse resumeTripResponse) {
        this.resumeTripResponse = resumeTripResponse;
    }

    public final void setLastTrip(@Nullable LastTripResponse lastTrip) {
        this.lastTrip = lastTrip;
    }

    public final void setStopJourneyResponse(@Nullable StopJourneyResponse stopJourneyResponse) {
        this.stopJourneyResponse = stopJourneyResponse;
    }

    @Nullable
    public final ArrayList<Station> getStations() {
        return this.stations;
    }

    public final void setStations(@Nullable ArrayList<Station> stations) {
        this.stations = stations;
    }

    /**
     * Drops the booking and the trip that were in progress.
     */
    public final void clearTripData() {
        this.bookingRequestInfo = null;
        this.bookingResponseInfo = null;
        this.resumeTripResponse = null;
        this.stopJourneyResponse = null;
    }

    @Nullable
    public final GetServiceResponse.Services getSelectedService() {
        return this.selectedService;
    }

    public final void setSelectedService(@Nullable GetServiceResponse.Services selectedService) {
        this.selectedService = selectedService;
    }

    @Nullable
    public final GetServiceResponse getServiceResponse() {
        return this.serviceResponse;
    }

    public final void setServiceResponse(@Nullable GetServiceResponse serviceResponse) {
        this.serviceResponse = serviceResponse;
    }

    @Nullable
    public final HashMap<String, AllTripsHistoryResponse.Services> getServicesMap() {
        return this.servicesMap;
    }

    /**
     * Keeps the history's services by id; null clears them.
     */
    public final void setServices(@Nullable ArrayList<AllTripsHistoryResponse.Services> services) {
        if (services == null) {
            this.servicesMap = null;
            return;
        }
        HashMap<String, AllTripsHistoryResponse.Services> map = new HashMap<>();
        for (AllTripsHistoryResponse.Services service : services) {
            map.put("" + service.getId(), service);
        }
        this.servicesMap = map;
    }

    @Nullable
    public final ArrayList<AllTripsHistoryResponse.Reports> getReports() {
        return this.reports;
    }

    public final void setReports(@Nullable ArrayList<AllTripsHistoryResponse.Reports> reports) {
        this.reports = reports;
    }

    @Nullable
    public final HashMap<String, PriceRateResponse.RatePrice> getRatePriceMap() {
        return this.ratePriceMap;
    }

    public final void setRatePriceMap(@Nullable HashMap<String, PriceRateResponse.RatePrice> ratePriceMap) {
        this.ratePriceMap = ratePriceMap;
    }

    @Nullable
    public final AllPlaceResponse getAllPlaceResponse() {
        return this.allPlaceResponse;
    }

    public final void setAllPlaceResponse(@Nullable AllPlaceResponse allPlaceResponse) {
        this.allPlaceResponse = allPlaceResponse;
    }

    public final void setMapManager(@Nullable MapManager mapManager) {
        this.mapManager = mapManager;
    }

    @NotNull
    public final MapManager createMapManager(@NotNull GoogleMap googleMap, @NotNull Context context) {
        MapManager manager = new MapManager(googleMap, context);
        this.mapManager = manager;
        return manager;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    public final void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public final void setCurrentScreen(int currentScreen) {
        this.currentScreen = currentScreen;
    }

    public final boolean isReConnectServer() {
        return this.reConnectServer;
    }

    public final void setReConnectServer(boolean reConnectServer) {
        this.reConnectServer = reConnectServer;
    }

    /**
     * Deletes the app's cache directory and everything in it.
     */
    public final void deleteDir() {
        FilesKt.deleteRecursively(getCacheDir());
    }

    /**
     * Ends the session in memory, closes the socket and opens the start screen as a new task.
     */
    public final void logoutApplication() {
        this.token = null;
        this.customerId = null;
        this.tripStatus = -1;
        clearTripData();
        this.socketManager.disconnect();
        Intent intent = new Intent(this, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
