/*
 * Starts the app's server and Google Maps requests with RxJava, subscribing each on the io
 * scheduler and observing it on the Android main thread. The request methods follow one path: they
 * read the device language from Locale.getDefault(), build the call, attach a doFinally action and
 * subscribe a next consumer and an error consumer. Those consumers turn the outcome into calls on
 * the caller's listener. A missing service or API key is reported by throwing NullPointerException
 * on the calling thread rather than through the listener. Each started request replaces the
 * reference held in disposable, and searches also replace searchDisposable.
 */
package com.midero.phucxuyen.utils.place;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.WalletInfoResponse;
import com.midero.phucxuyen.apihelper.model.LatLngRevertFromPlaceId;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.apihelper.model.SearchPlaceResponse;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.MapUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Singleton that starts each API request and keeps only the latest one in disposable, so reset can
 * cancel just that one; the latest search is also kept in searchDisposable so a new search can
 * cancel it.
 */
public final class PlaceInteractorImpl implements PlaceApi {

    public interface ISearchListener {
        void onSuccess(@NotNull ArrayList<Place> placeList);
        void onComplete();
        void onError(int code);
    }

    /**
     * Login results; doFinally through LoginSubscribeAction is built with this listener.
     */
    public interface ILoginListener {
        void onSuccess(@Nullable LoginResponse loginResponse);
        void onError(int code, @Nullable String message);
        void onComplete();
    }

    public interface IGetConfigListener {
        void onSuccess(@Nullable AppConfig appConfig);
        void onError(int code, @Nullable String message);
        void onComplete();
    }

    public interface IGetWalletInfoListener {
        void onSuccess(@Nullable WalletInfoResponse walletInfoResponse);
        void onError(int code, @Nullable String message);
        void onComplete();
    }

    /**
     * onSuccess and onFailure are chosen by AddPlaceNextConsumer and AddPlaceErrorConsumer.
     * onComplete comes from doFinally after either one, and also when the request is disposed.
     */
    public interface IAddPlaceListener {
        void onSuccess(@Nullable Place place);
        void onFailure();
        void onComplete();
    }

    public interface IRemovePlaceListener {
        void onSuccess();
        void onError(int code, @Nullable String message);
        void onComplete();
    }

    /**
     * errorCode is a nullable Integer. The error consumer passes the request-failed code, and the
     * next consumer passes the response's own error code unchanged.
     */
    public interface ICheckPhoneNumberExistedListener {
        void onSuccess(@Nullable String verifyBy);
        void onError(@Nullable Integer errorCode, @Nullable String message);
        void onComplete();
    }

    /**
     * onComplete is called from GetAllPlacesCompleteAction in doFinally, so it follows success,
     * error or disposal.
     */
    public interface IGetAllPlacesFromServerListener {
        void onSuccess(@Nullable AllPlaceResponse allPlaceResponse);
        void onError(int code, @Nullable String message);
        void onComplete();
    }

    public interface IGetLatLngListener {
        void onSuccess(@Nullable LatLngRevertFromPlaceId latLngRevertFromPlaceId);
        void onComplete();
        void onError(@NotNull Throwable e);
    }

    /**
     * Reassigned by every request method, by searchPlace and by setDisposable. An earlier request
     * whose reference is overwritten keeps running and can no longer be reached from here.
     */
    @Nullable
    private Disposable disposable;
    /**
     * Set only by searchPlace, and always to the same object it stores in disposable. It is
     * disposed at the start of the next searchPlace call.
     */
    @Nullable
    private Disposable searchDisposable;
    /**
     * Comma-separated field list sent to the Google getLatLng call in updatePlace.
     */
    private final String placeFields = "geometry,address_components";
    /**
     * Created lazily by Companion.getInstance(). setInstance can replace it, or clear it so that
     * the next getInstance builds a new one.
     */
    @Nullable
    private static PlaceInteractorImpl instance = null;

    /**
     * Static access point to the shared instance; its constructor is private, so this field is the
     * only Companion.
     */
    public final static Companion companion = new Companion();

    public static final class Companion {

        @Nullable
        public final PlaceInteractorImpl getInstance() {
            // A null instance, whether never set or cleared by setInstance(null), is replaced by a
            // new PlaceInteractorImpl before being returned.
            if (PlaceInteractorImpl.instance == null) {
                setInstance(new PlaceInteractorImpl());
            }
            return PlaceInteractorImpl.instance;
        }

        public final void setInstance(@Nullable PlaceInteractorImpl instance) {
        	PlaceInteractorImpl.instance = instance;
        }

        private Companion() {
    	}

    }

    /**
     * Disposes only the request held in disposable. When the latest request was a search, that is
     * also the searchDisposable. Disposal runs that request's doFinally action, and the field
     * keeps its reference after disposal.
     */
    @Override
    public void reset() {
        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
    }

    /**
     * Does nothing, with no request and no callback, when the application has no current location.
     * Otherwise it sends device details to getConfig.
     */
    @Override
    public void initialize(@NotNull Context context, @Nullable ApiService apiService,
                           @NotNull IGetConfigListener listener) {
        if (MideroApplication.Companion.getInstance().getCurrentLocation() != null) {
            // Latitude and longitude joined by one space, for example "21.02 105.85".
            String coordinate =
                    MideroApplication.Companion.getInstance().getCurrentLocation().getLatitude() + " "
                            + MideroApplication.Companion.getInstance().getCurrentLocation().getLongitude();
            String deviceName = Build.MODEL;
            String sdkVersion = "" + Build.VERSION.SDK_INT;
            // Used only to read this app's own PackageInfo for its versionName.
            PackageManager manager = context.getPackageManager();

            try {
                PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
                // Version name without dots, sent to the server as a number
                String versionNumber = packageInfo.versionName.replace(".", "");
                if (apiService != null) {
                    Locale locale = Locale.getDefault();
                    String language = locale.getLanguage();
                    // Example: versionName "1.2.3" becomes "123" and then 123. A name that still
                    // holds non-digits after the dots are removed makes parseInt throw
                    // NumberFormatException, which is not caught here.
                    int version = Integer.parseInt(versionNumber);
                    this.disposable =
                            apiService.getConfig("MIDERO", language, coordinate, "android", version, "MIDERO", deviceName, sdkVersion)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .doFinally(new GetConfigSubscribeAction(listener)).subscribe(
                                    new GetConfigSuccessConsumer(listener),
                                    new GetConfigErrorConsumer(listener));
                } else {
                    // Thrown inside the try block, but it reaches the caller because only
                    // NameNotFoundException is caught.
                    throw new NullPointerException();
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If this app's package is not found, the stack trace is printed, no request is
                // made and the listener is never called.
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends a removePlace request with the language, perPage and userId. The finally action is the
     * shared RemovePlaceSubscribeAction.instance, which holds no listener.
     */
    @Override
    public void fetchPage(@Nullable ApiService apiService, int page, int perPage,
                          @Nullable Integer userId, @NotNull IRemovePlaceListener listener) {
        if (apiService != null) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            this.disposable =
                    apiService.removePlace(language, perPage, userId).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(RemovePlaceSubscribeAction.instance).subscribe(
                            new RemovePlaceNextConsumer(listener),
                            new RemovePlaceErrorConsumer(listener));
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Sends the login request with the device language; results go to the Login consumers built
     * around loginListener.
     */
    @Override
    public void sendRequest(@Nullable ApiService apiService, @NotNull LoginRequest loginRequest,
                            @NotNull ILoginListener loginListener) {
        if (apiService != null) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            this.disposable =
                    apiService.loginRx(language, loginRequest).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new LoginSubscribeAction(loginListener)).subscribe(
                            new LoginNextConsumer(loginListener),
                            new LoginErrorConsumer(loginListener));
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Logs the place, then sends its id, or null when place is null, together with the given
     * coordinate, geocode, enable flag and place_id.
     */
    @Override
    public void savePlace(@Nullable ApiService apiService, @Nullable Place place, int user_id, @NotNull String coordinate, @NotNull String geocode, int enable, @NotNull String place_id, @NotNull IAddPlaceListener listener) {
		DebugLog.INSTANCE.debug("addPlace: " + place);
		if (apiService != null) {
			Locale locale = Locale.getDefault();
			String language = locale.getLanguage();
			// The same place object is given to AddPlaceNextConsumer, so onSuccess returns exactly
			// what the caller passed in.
			this.disposable = apiService.addPlace(language, user_id, coordinate, geocode, enable, place_id, place != null ? place.getId() : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new AddPlaceCompleteAction(listener)).subscribe(new AddPlaceNextConsumer(listener, place), new AddPlaceErrorConsumer(listener));
		} else {
			throw new NullPointerException();
		}
	}

    /**
     * Requests every place from the server in the device language; the listener gets success,
     * error and completion through the GetAllPlaces classes.
     */
    @Override
    public void fetchPlaces(@Nullable ApiService apiService,
                            @NotNull IGetAllPlacesFromServerListener listener) {
        if (apiService != null) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            this.disposable =
                    apiService.getAllPlacesFromServer(language).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new GetAllPlacesCompleteAction(listener)).subscribe(
                            new GetAllPlacesNextConsumer(listener),
                            new GetAllPlacesErrorConsumer(listener));
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Requests the wallet info in the device language. Completion is routed through
     * WalletInfoSuccessHandler, which is attached with doFinally.
     */
    @Override
    public void fetchDetails(@Nullable ApiService apiService,
                             @NotNull IGetWalletInfoListener listener) {
        if (apiService != null) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            this.disposable =
                    apiService.getWalletInfo(language).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new WalletInfoSuccessHandler(listener)).subscribe(
                            new WalletInfoNextConsumer(listener),
                            new WalletInfoErrorConsumer(listener));
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Asks the server whether rawPhoneNumber already exists, sending the number exactly as given.
     * The Check* consumer classes translate the outcome for the listener.
     */
    @Override
    public void searchPlaceById(@Nullable ApiService apiService,
                                @NotNull String rawPhoneNumber, @NotNull ICheckPhoneNumberExistedListener listener) {

        if (apiService != null) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            this.disposable =
                    apiService.checkPhoneNumberExisted(language, rawPhoneNumber).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new CheckPhoneCompleteAction(listener)).subscribe(
                            new CheckPhoneNextConsumer(listener),
                            new CheckPhoneErrorConsumer(listener));
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public void updatePlace(@Nullable GoogleApiService apiService,
                            @NotNull Place place, @NotNull IGetLatLngListener listener) {
        String placeId = place.getPlaceId();
        // A place without a placeId returns silently: no request is made and no listener method is
        // called.
        if (placeId != null) {
            if (apiService != null) {
                MideroApplication application = MideroApplication.Companion.getInstance();
                String apiKey = application != null ? application.getGoogleApiKey() : null;
                // The key is checked before the request is built, so a missing key throws without
                // changing disposable.
                if (apiKey == null) {
                    throw new NullPointerException();
                }
                // The consumers receive this interactor and the Google service together with the
                // listener.
                this.disposable =
                        apiService.getLatLng(placeId, this.placeFields, apiKey)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .doFinally(LatLngStartAction.instance).subscribe(
                                new LatLngSuccessConsumer(this, apiService, listener),
                                new LatLngErrorConsumer(this, apiService, listener));
            } else {
                throw new NullPointerException();
            }
        }
    }

    /**
     * Chooses between two Google search calls by the application's country code. The previous
     * search is always disposed first, even when this call later throws or returns early.
     */
    @Override
    public void searchPlace(@Nullable GoogleApiService googleApiService,
                            @NotNull String query, @NotNull ISearchListener searchListener) {
        // Cancels the previous search only, so a new search replaces one still pending.
        Disposable currentDisposable = this.searchDisposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }

        MideroApplication application = MideroApplication.Companion.getInstance();
        String apiKey = application != null ? application.getGoogleApiKey() : null;
        // The key check comes after the previous search has already been disposed, so a missing
        // key leaves no search running.
        if (apiKey == null) {
            throw new NullPointerException();
        }
        DebugLog.INSTANCE.debug("Kelvar:___");
        MideroApplication countryApplication = MideroApplication.Companion.getInstance();
        String countryCode = countryApplication != null ? countryApplication.getCountryCode() : null;
        // With no country code, this returns without a request or a callback, after the previous
        // search has already been cancelled.
        if (countryCode == null) {
            return;
        }
        // The comparison is case-sensitive: "VN" takes the local search, while "vn" or any other
        // code takes the outside-VN branch.
        if (countryCode.equals("VN")) {
            if (googleApiService != null) {
                // The current location is passed through MapUtils.locationToString to become the
                // search centre.
                String location = MapUtils.INSTANCE
                        .locationToString(MideroApplication.Companion.getInstance().getCurrentLocation());
                Locale locale = Locale.getDefault();
                String language = locale.getLanguage();
                // Local search around the current location with a radius of 5000, limited by
                // "country:vn" and the device language. The subscription is stored in both fields,
                // so either reset or the next search can cancel it.
                this.disposable = this.searchDisposable =
                        googleApiService
                                .searchPlace(location, 5000, apiKey, query, "country:vn", language).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).doFinally(new SearchPlaceVnAction(this, googleApiService, apiKey, query, searchListener)).subscribe(
                                new PlaceSearchResultHandler(this, googleApiService, apiKey, query, searchListener),
                                new PlaceSearchErrorHandler(this, googleApiService, apiKey, query, searchListener));
            } else {
                throw new NullPointerException();
            }
        } else {
            DebugLog.INSTANCE.debug("NOT VN");
            if (googleApiService != null) {
                MideroApplication outsideApplication = MideroApplication.Companion.getInstance();
                // The key is read again for this call, but the handlers still receive apiKey from
                // the first read.
                String outsideApiKey = outsideApplication != null ? outsideApplication.getGoogleApiKey() : null;
                if (outsideApiKey == null) {
                    throw new NullPointerException();
                }
                // Only searchPlaceOutSideVN's key and query are sent. There is no location, radius
                // or language, unlike the VN branch.
                Observable<SearchPlaceResponse> searchRequest =
                        googleApiService
                                .searchPlaceOutSideVN(outsideApiKey, query)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new PlaceSearchCompleteAction(this, googleApiService, apiKey, query, searchListener));
                this.disposable = this.searchDisposable = searchRequest.subscribe(new
                        PlaceSearchResultHandlerAlt(this, googleApiService, apiKey, query, searchListener), new PlaceSearchErrorHandlerAlt(this, googleApiService, apiKey, query, searchListener));
            } else {
                throw new NullPointerException();
            }
        }

    }

    /**
     * Replaces the tracked request without disposing the old one; reset then acts on whatever was
     * set here.
     */
    public final void setDisposable(@Nullable Disposable disposable) {
		this.disposable = disposable;
	}

	/**
	 * May return null, or a request that has already finished or been disposed.
	 */
	@Nullable
	public final Disposable getDisposable() {
		return disposable;
	}

}
