/*
 * Drives the sign-up screen by calling the app's API and a Google geocoding service, then
 * reporting results to the SignUpView. The constructor injects its services from the application's
 * sign-up component. signUp starts a login through a PlaceInteractorImpl whose callbacks can
 * reinject this presenter and go on to loginAfterVerify, which saves the user via saveUser on
 * success. The terms, registration and province requests run on the IO scheduler, deliver on the
 * main thread, and are held in one CompositeDisposable that onDestroy disposes. Each of those
 * three throws NullPointerException if its service was never injected.
 */
package com.midero.phucxuyen.signup;

import android.content.Context;
import android.location.Location;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.UserRegistration;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.screen.signup.di.SignUpComponent;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignUpPresenterImpl extends BasePresenterImpl<SignUpView> implements SignUpPresenter {
    @Nullable
    private ApiService apiService;
    @Nullable
    private DataManager sharedPrefs;
    @Nullable
    private GoogleApiService googleApiService;
    /**
     * Holds the terms, register and address lookup subscriptions so onDestroy can dispose them.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Writes each login field under its own preference key, one put per key. A null response
     * stores null for every field except the password. Nothing is written when no preference store
     * was injected, and the store is re-read before each write.
     */
    private void saveUserPrefs(LoginResponse response, String password) {
        DataManager prefs = this.sharedPrefs;
        if (prefs != null) {
            prefs.putString("key_customer_id_shared", response != null ? response.getCustomerId() : null);
        }

        prefs = this.sharedPrefs;
        if (prefs != null) {
            prefs.putString("key_token_shared", response != null ? response.getToken() : null);
        }

        prefs = this.sharedPrefs;
        if (prefs != null) {
            prefs.putString("key_phone_number_shared", response != null ? response.getPhoneNumber() : null);
        }

        prefs = this.sharedPrefs;
        if (prefs != null) {
            prefs.putString("key_password_shared", password);
        }

        prefs = this.sharedPrefs;
        if (prefs != null) {
            prefs.putString("key_fullname_shared", response != null ? response.getFullName() : null);
        }

        prefs = this.sharedPrefs;
        if (prefs != null) {
            prefs.putString("key_email_shared", response != null ? response.getEmail() : null);
        }

        prefs = this.sharedPrefs;
        if (prefs != null) {
            prefs.putString("key_avatar_shared", response != null ? response.getAvatar() : null);
        }

        prefs = this.sharedPrefs;
        if (prefs != null) {
            prefs.putString("key facebook id shared", response != null ? response.getFacebookId() : null);
        }

        prefs = this.sharedPrefs;
        if (prefs != null) {
            prefs.putString("key google id shared", response != null ? response.getGoogleId() : null);
        }

    }

    /**
     * Static entry point used by RegisterCallback to save the user, because saveUserPrefs is
     * private.
     */
    public static final void saveUser(SignUpPresenterImpl p, LoginResponse user, String password) {
        p.saveUserPrefs(user, password);
    }

    @Override
    public void loadTerms() {
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        ApiService api = this.apiService;
        if (api == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The default locale's language code is sent as the language argument, for example "en"
        // for an English device locale.
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
        // TermUrlConsumer shows the terms on success, and failures are only logged. The
        // subscription stays in disposables until onDestroy.
        disposables.add(api.getTerms(language).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(FinallyLogAction.INSTANCE).subscribe(new TermUrlConsumer(this), TermsErrorConsumer.INSTANCE));
    }

    @Override
    public void loginAfterVerify(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse user, @Nullable String password) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(utils, "utils");
        // initialize reports to a new RegisterCallback carrying the user and password. That
        // callback either saves them and shows success, or shows the error and the login flow.
        utils.initialize(context, apiService, new RegisterCallback(this, user, password, context, apiService, utils));
    }

    @Override
    public void signUp(@NotNull Context context, @Nullable String phoneNumber, @Nullable String password) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.getView().showMessage(-1);
        PlaceInteractorImpl utils = new PlaceInteractorImpl();
        DataManager prefs = this.sharedPrefs;
        String deviceId = prefs != null ? prefs.getDeviceId() : null;
        prefs = this.sharedPrefs;
        String tokenDevice = prefs != null ? prefs.getTokenDevice() : null;
        // The device id and device token come from the preference store, or are null when none was
        // injected.
        LoginRequest request = new LoginRequest(phoneNumber, password, deviceId, tokenDevice, "", "", null, 64, null);
        // A new interactor is created on each call and handed to RegisterResultCallback, which
        // reuses it for loginAfterVerify. apiService is passed as it is, without the null check
        // that the other requests make.
        utils.sendRequest(this.apiService, request, new RegisterResultCallback(this, context, utils, request));
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    /**
     * Setter injection target. SignUpPresenterFactory calls it, and the reinjection in
     * RegisterResultCallback replaces the value.
     */
    @javax.inject.Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Nullable
    public final DataManager getSharedPrefs() {
        return this.sharedPrefs;
    }

    @javax.inject.Inject
    public final void setSharedPrefs(@Nullable DataManager sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    @Nullable
    public final GoogleApiService getGoogleApiService() {
        return this.googleApiService;
    }

    @javax.inject.Inject
    public final void setGoogleApiService(@Nullable GoogleApiService googleApiService) {
        this.googleApiService = googleApiService;
    }

    @Override
    public void register(@Nullable UserRegistration request) {
        this.getView().showMessage(-1);
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        ApiService api = this.apiService;
        if (api == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
        // The request carries a fixed string constant and the locale language. HideProgressAction
        // closes the progress whether the request succeeds, fails or is disposed. RegisterConsumer
        // handles the reply, and RegisterErrorConsumer only logs failures.
        disposables.add(api.registerUser("MIDERO", language, request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new HideProgressAction(this)).subscribe(new RegisterConsumer(this, request), RegisterErrorConsumer.INSTANCE));
    }

    @Override
    public void loadProvince() {
        DebugLog.INSTANCE.debug("getProvince");
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Without a current location nothing is requested, and the view gets no province at all.
        Location location = application.getCurrentLocation();
        if (location != null) {
            // Latitude and longitude are joined with a comma and no space, for example
            // 21.02,105.84.
            String latLng = String.valueOf(location.getLatitude()) + "," + location.getLongitude();
            String apiKey = null;
            GoogleApiService googleApi = this.googleApiService;
            if (googleApi == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            MideroApplication currentApplication = MideroApplication.Companion.getInstance();
            if (currentApplication != null) {
                apiKey = currentApplication.getGoogleApiKey();
            }

            // A missing Google API key, whether the application is gone or returns null, throws
            // NullPointerException before any request goes out.
            if (apiKey == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // This is added to disposables, so onDestroy cancels the lookup.
            this.disposables.add(googleApi.getAddressName(latLng, apiKey).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(EmptyAction.INSTANCE).subscribe(new AddressResponseConsumer(this), new AddressErrorConsumer(this)));
        }

    }

    @Override
    public void onDestroy() {
        // Once disposed, the CompositeDisposable disposes anything added later at once, so
        // requests started after onDestroy are cancelled immediately.
        this.disposables.dispose();
    }

    public SignUpPresenterImpl(@NotNull SignUpView signUpView) {
        super(signUpView);
        Intrinsics.checkParameterIsNotNull(signUpView, "signUpView");
        // Injection happens here only when the application, its component and the sign-up
        // component all exist; otherwise the three services stay null.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                SignUpComponent component = appComponent.getSignUpComponent();
                if (component != null) {
                    component.inject(this);
                }
            }
        }

    }
}
