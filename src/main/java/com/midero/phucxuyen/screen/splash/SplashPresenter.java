/*
 * Coordinates the splash flow between the view, the location helper and two remote services.
 * Dependencies arrive by method injection, first in the constructor with a null API key and again
 * in initApiService with the caller's key and domain. A location update or geocoding result leads
 * to loadProvince, whose redirect answer comes back on the main thread through RedirectConsumer or
 * RedirectErrorConsumer before ResetServiceAction runs. The Rx callbacks share provinceResolved
 * and the disposables bag with this class, so onDestroy must run to stop pending requests.
 */
package com.midero.phucxuyen.screen.splash;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.permission.PermissionHelper;
import com.midero.phucxuyen.screen.splash.navigation.SplashNavigator;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.StringFormatter;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Locale;

/**
 * Splash presenter. It finds the user's province from location, asks the server where to redirect
 * for that province, and picks the next screen. provinceResolved stops every province path from
 * calling loadProvince again once a redirect request has started.
 */
public final class SplashPresenter extends BasePresenterImpl<SplashView> implements SplashView2, LocationHelperImpl.LocationCallback {
    /**
     * Set by injection and cleared to null by ResetServiceAction after each redirect stream and by
     * ApiErrorCallback on session expiry; loadProvince throws NullPointerException while it is
     * null, so a further redirect needs setApiService to run again.
     */
    @Nullable
    private ApiService apiService;

    /**
     * Only resolveAddressFromLocation uses this; a null value there throws NullPointerException
     * once a location is known.
     */
    @Nullable
    private GoogleApiService googleApiService;

    /**
     * Source of the token read by saveCurrentProvince and RedirectConsumer; clearLocationData
     * wipes it, and a null value makes that token null.
     */
    @Nullable
    private DataManager locationData;

    /**
     * loadProvince adds each redirect subscription here, as does the address lookup, and onDestroy
     * hands them back.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * loadProvince sets this when it starts the redirect request, and ResetServiceAction again
     * through setProvinceResolved. While it is false, a location update, address error or
     * matching geocoding component can start loadProvince.
     */
    private boolean provinceResolved;

    /**
     * Field initializers run before the constructor body, so this helper gets whatever
     * getViewContext() returns at that point.
     */
    private final LocationHelper locationHelper = new LocationHelperImpl(getViewContext(), this);

    public SplashPresenter(@NotNull SplashView splashView) {
        super(splashView);
        Intrinsics.checkParameterIsNotNull(splashView, "splashView");
        // If the application, component or navigator is missing, nothing is injected and the
        // service fields stay null, which makes loadProvince throw later.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            // The first build passes a null API key and a fixed domain string; initApiService
            // later rebuilds with caller-supplied values.
            AppComponent appComponent = application.buildAppComponent((String) null, "app.rideco.example");
            if (appComponent != null) {
                SplashNavigator navigator = appComponent.getSplashNavigator();
                if (navigator != null) {
                    navigator.inject(this);
                }
            }
        }
    }

    // Accessors used by the listeners of this package
    public static final void setProvinceResolved(SplashPresenter presenter, boolean provinceResolved) {
        presenter.provinceResolved = provinceResolved;
    }

    public static final boolean isProvinceResolved(SplashPresenter presenter) {
        return presenter.provinceResolved;
    }

    /**
     * Both navigation methods only forward to the view; SplashAnimationEndListener picks between
     * them.
     */
    @Override
    public void showLoginScreen() {
        getView().openStartScreen();
    }

    @Override
    public void showMainScreen() {
        getView().goToMain();
    }

    /**
     * Only copies the DataManager token, or null when none is injected, into the application;
     * nothing about the province is written here, and a missing application throws
     * NullPointerException.
     */
    @Override
    public void saveCurrentProvince() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            DataManager locationData = this.locationData;
            application.setToken(locationData != null ? locationData.getToken() : null);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Inject
    public final void setApiService(@Nullable ApiService value) {
        this.apiService = value;
    }

    @Inject
    public final void setGoogleApiService(@Nullable GoogleApiService value) {
        this.googleApiService = value;
    }

    /**
     * Looks only at the first result, and only when the status is "OK". A component matches when
     * its first type is administrative_area_level_1 and its second is political. Its long name is
     * normalized for search and passed to loadProvince. For example, types
     * ["administrative_area_level_1", "political"] match, but the same two in reverse order do
     * not. The first matching component is loaded unless provinceResolved is already true.
     */
    public final void extractProvince(@NotNull GeoCodingResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Any status other than "OK", including a null status, skips the lookup entirely.
        if (Intrinsics.areEqual((Object) response.getStatus(), (Object) "OK")) {
            String longName;
            List<GeoCodingResponse.Results> results = response.getResults();
            if (results == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // An empty results list throws IndexOutOfBoundsException here.
            List<GeoCodingResponse.AddressComponent> addressComponents = results.get(0).getAddressComponents();
            if (addressComponents == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The count is taken once, while each step below reads the component list again from
            // the response.
            int size = addressComponents.size();
            for (int i = 0; i < size; i++) {
                addressComponents = response.getResults().get(0).getAddressComponents();
                if (addressComponents == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A component with an empty types list throws IndexOutOfBoundsException at get(0).
                List<String> types = addressComponents.get(i).getTypes();
                if (types == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (Intrinsics.areEqual((Object) types.get(0), (Object) "administrative_area_level_1")) {
                    addressComponents = response.getResults().get(0).getAddressComponents();
                    if (addressComponents == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    types = addressComponents.get(i).getTypes();
                    if (types == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (Intrinsics.areEqual((Object) types.get(1), (Object) "political")) {
                        addressComponents = response.getResults().get(0).getAddressComponents();
                        if (addressComponents == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        longName = addressComponents.get(i).getLongName();
                        if (longName != null) {
                            longName = StringFormatter.INSTANCE.normalizeForSearch(longName);
                        } else {
                            longName = null;
                        }
                        // A null long name skips this component; after the first load the flag is
                        // true, so later matches in the same response are passed over.
                        if (!this.provinceResolved && longName != null) {
                            loadProvince(longName);
                        }
                    }
                }
            }
        }
    }

    @Inject
    public final void setLocationData(@Nullable DataManager value) {
        this.locationData = value;
    }

    /**
     * Only hides the loading indicator; no message is shown.
     */
    @Override
    public void showNetworkError() {
        getView().hideLoading();
    }

    /**
     * Does nothing when no DataManager was injected.
     */
    @Override
    public void clearLocationData() {
        DataManager locationData = this.locationData;
        if (locationData != null) {
            locationData.removeAllInfo();
        }
    }

    @Override
    public void resolveAddressFromLocation() {
        Location currentLocation;
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            // Without a stored location the method returns quietly and no lookup is made.
            if (application.getCurrentLocation() != null) {
                application = MideroApplication.Companion.getInstance();
                if (application != null) {
                    currentLocation = application.getCurrentLocation();
                    if (currentLocation != null) {
                        // The coordinates are joined as "latitude,longitude" with Java's double
                        // formatting, so 21.03 and 105.85 become "21.03,105.85".
                        String latLng = String.valueOf(currentLocation.getLatitude()) + "," + currentLocation.getLongitude();
                        GoogleApiService googleApiService = this.googleApiService;
                        if (googleApiService != null) {
                            application = MideroApplication.Companion.getInstance();
                            String apiKey = application != null ? application.getGoogleApiKey() : null;
                            if (apiKey != null) {
                                // The lookup runs on the io scheduler and reports on the main
                                // thread to AddressConsumer or AddressErrorConsumer; its
                                // subscription joins disposables so onDestroy can cancel it.
                                this.disposables.add(googleApiService.getAddressName(latLng, apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddressConsumer(this), new AddressErrorConsumer(this)));
                                return;
                            } else {
                                // A missing API key throws NullPointerException even though a
                                // location was found.
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Starts updates without any permission or settings check, unlike requestLocationWithCode.
     */
    @Override
    public void requestLocation(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.locationHelper.requestLocationUpdates(activity);
    }

    @Override
    public void requestLocationWithCode(@NotNull Activity activity, int code) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // When PermissionHelper returns false nothing else happens here; code is only passed on to
        // the permission request.
        if (PermissionHelper.INSTANCE.requestLocationPermissionFromFragment(activity, code)) {
            this.locationHelper.checkLocationSettings(activity);
            this.locationHelper.requestLocationUpdates(activity);
        }
    }

    @Override
    public void initApiService(@NotNull Context context, @Nullable String apiKey, @Nullable String serviceDomain) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            // Nothing happens at all without a stored location: no re-injection and no config
            // load.
            if (application.getCurrentLocation() != null) {
                application = MideroApplication.Companion.getInstance();
                if (application != null) {
                    // Rebuilds the component with the given key and domain and injects this
                    // presenter again through the new component's navigator.
                    AppComponent appComponent = application.buildAppComponent(apiKey, serviceDomain);
                    if (appComponent != null) {
                        SplashNavigator navigator = appComponent.getSplashNavigator();
                        if (navigator != null) {
                            navigator.inject(this);
                        }
                    }
                }
                String message = "ApiService " + this.apiService;
                DebugLog.INSTANCE.debug(message);
                // The config load uses whatever apiService holds after that injection, and
                // ApiErrorCallback reports its outcome to the view.
                new PlaceInteractorImpl().initialize(context, this.apiService, new ApiErrorCallback(this));
                return;
            }
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Every update overwrites the stored location. Until a redirect request has started, an
     * update calls loadProvince with the fixed "hanoi" province and does no geocoding lookup.
     */
    @Override
    public void onLocationUpdated(@NotNull Location location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            // The location is stored before the flag check so resolveAddressFromLocation and
            // initApiService can read it later.
            application.setCurrentLocation(location);
            if (!this.provinceResolved) {
                loadProvince("hanoi");
                return;
            }
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void onAddressError(@NotNull Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // The fallback load happens before the error is logged, and only while no redirect has
        // started.
        if (!this.provinceResolved) {
            loadProvince("hanoi");
        }
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }

    /**
     * Called by CarAnimationEndListener once car_back ends; it only shows the retry button.
     */
    @Override
    public void onSplashAnimationFinished() {
        getView().showRetryButton();
    }

    /**
     * Checks settings and then starts updates, with no permission check; requestLocationWithCode
     * does the same two steps only after its permission check.
     */
    @Override
    public void checkLocationSettings(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.locationHelper.checkLocationSettings(activity);
        this.locationHelper.requestLocationUpdates(activity);
    }

    @Override
    public void loadProvince(@NotNull String province) {
        Intrinsics.checkParameterIsNotNull(province, "province");
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            // The province is stored on the application before the service check, so it is kept
            // even when the call below throws.
            application.setCurrentProvinceUnicode(province);
            StringBuilder sb = new StringBuilder();
            sb.append("MideroApplication.getmInstance()!!.currentProvinceUnicode: ");
            application = MideroApplication.Companion.getInstance();
            if (application != null) {
                sb.append(application.getCurrentProvinceUnicode());
                String message = sb.toString();
                DebugLog.INSTANCE.debug(message);
                sb = new StringBuilder();
                sb.append("ApiService ");
                sb.append(this.apiService);
                message = sb.toString();
                DebugLog.INSTANCE.debug(message);
                ApiService service = this.apiService;
                // A null ApiService throws here before the flag is set, so provinceResolved stays
                // false and a later path can try again.
                if (service == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The flag is set before subscribing so that geocoding results, location updates
                // or address errors arriving meanwhile do not start a second redirect.
                this.provinceResolved = true;
                // The arguments are two fixed strings, the device language code such as "en" from
                // Locale.getDefault(), the province and 0. doFinally runs ResetServiceAction after
                // the consumer has handled the answer or the error, or on disposal.
                this.disposables.add(service.redirect("RIDECO", Locale.getDefault().getLanguage(), "RIDECO", province, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new ResetServiceAction(this)).subscribe(new RedirectConsumer(this), new RedirectErrorConsumer(this)));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        // After dispose, the composite also disposes any subscription added later, so a lookup or
        // redirect started after onDestroy is cancelled at once.
        this.disposables.dispose();
        this.locationHelper.onDestroy();
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    /**
     * Read by RedirectConsumer for the token it stores and shows.
     */
    @Nullable
    public final DataManager getLocationData() {
        return this.locationData;
    }

    @Nullable
    public final GoogleApiService getGoogleApiService() {
        return this.googleApiService;
    }
}
