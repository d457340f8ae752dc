/*
 * Drives the second sign-up screen. The constructor injects API services and preferences through
 * the application's Dagger graph, restoreFromBundle reads the phone number into a shared
 * UserRegistration, and submitSignUp adds the name and password before posting that object to the
 * register endpoint. Network calls run on the io scheduler and deliver results on the Android main
 * thread to small consumer classes, while requestLocation and retryLogin hand their work to a
 * PlaceInteractorImpl with callbacks. Each Rx subscription joins one CompositeDisposable that
 * onDestroy disposes. The static getSignUpRequest and saveSessionOf expose the private request and
 * session saving to other classes.
 */
package com.midero.phucxuyen.signup2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.UserRegistration;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.signup.di.SignUpV2Component;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.StringFormatter;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Locale;

public final class SignUpV2Presenter extends BasePresenterImpl<SignUpV2View> implements SignUpPresenter{
    /**
     * Set by Dagger through the setter; it stays null if the constructor found no component, and
     * submitSignUp and openTerms then throw NullPointerException.
     */
    @Nullable
    private ApiService apiService;

    @Nullable
    public final ApiService getApiService() {
        return apiService;
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Null when injection did not happen; every use in this class checks for null first, so
     * saveSession then writes nothing and requestLocation sends null device values.
     */
    @Nullable
    private DataManager preferences;

    @Nullable
    public final DataManager getPreferences() {
        return preferences;
    }

    @Inject
    public final void setPreferences(@Nullable DataManager preferences) {
        this.preferences = preferences;
    }

    /**
     * Only requestTermsUrl reads it, and it throws NullPointerException when this is null and a
     * location is known.
     */
    @Nullable
    private GoogleApiService googleApiService;

    @Inject
    public final void setGoogleApiService(@Nullable GoogleApiService googleApiService) {
        this.googleApiService = googleApiService;
    }

    @Nullable
    public final GoogleApiService getGoogleApiService() {
        return googleApiService;
    }

    /**
     * openTerms and submitSignUp add their subscriptions to this container; onDestroy disposes it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Null until restoreFromBundle reads a non-null value for its key; submitSignUp sends nothing
     * while it is null.
     */
    private String phoneNumber;
    /**
     * Built once per presenter with every field empty except the seventh argument, 1. The same
     * object carries state from restoreFromBundle to submitSignUp and requestLocation.
     */
    private final UserRegistration signUpRequest = new UserRegistration(null,null,
            null,null,null,null,1,null,null,null);

    /**
     * Injection walks application, app component and sign-up subcomponent; if any link is null the
     * presenter is built without its services and the three fields stay null.
     */
    public SignUpV2Presenter(@NotNull SignUpV2View signUpV2View) {
        super(signUpV2View);
        MideroApplication application = MideroApplication.Companion.getInstance();
        if(application != null) {
            AppComponent appComponent = application.getAppComponent();
            if(appComponent != null) {
                SignUpV2Component component = appComponent.getSignUpV2Component();
                if(component != null) {
                    component.injectPresenter(this);
                }
            }
        }
    }

    /**
     * Writes nine string entries from the login result plus the given password; a null loginResult
     * stores null for every entry but the password. Each write is guarded on its own, and with no
     * preferences nothing is stored.
     */
    private final void saveSession(LoginResponse loginResult, String password) {
        if(preferences != null) {
            preferences.putString("key_customer_id_shared", loginResult != null ? loginResult.getCustomerId() : null);
        }
        if(preferences != null) {
            preferences.putString("key_token_shared", loginResult != null ? loginResult.getToken() : null);
        }
        if(preferences != null) {
            preferences.putString("key_phone_number_shared", loginResult != null ? loginResult.getPhoneNumber() : null);
        }
        if(preferences != null) {
            preferences.putString("key_password_shared", password);
        }

        if(preferences != null) {
            preferences.putString("key_fullname_shared", loginResult != null ? loginResult.getFullName() : null);
        }

        if(preferences != null) {
            preferences.putString("key_email_shared", loginResult != null ? loginResult.getEmail() : null);
        }

        if(preferences != null) {
            preferences.putString("key_avatar_shared", loginResult != null ? loginResult.getAvatar() : null);
        }

        // These two keys use spaces rather than underscores, so any reader of them must use
        // exactly the same strings.
        if(preferences != null) {
            preferences.putString("key facebook id shared", loginResult != null ? loginResult.getFacebookId() : null);
        }

        if(preferences != null) {
            preferences.putString("key google id shared", loginResult != null ? loginResult.getGoogleId() : null);
        }

    }

    // The phone number arrives as "<country code> <number>"
    private final void splitName(String phoneNumber) {
        // Without a space nothing is set, so the request keeps a null country code and phone
        // number. For "84 912345678" the country code becomes "84" and the phone number is the
        // whole string passed through removeSpaces.
        if(StringsKt.contains((CharSequence)phoneNumber, (CharSequence)" ", false)) {
            // Split with limit 0 keeps every piece; only the first, the text before the first
            // space, is used.
            List temp = StringsKt.split((CharSequence)phoneNumber, new String[]{" "}, false, 0);
            String code = (String)temp.get(0);
            this.signUpRequest.setCountryCode(code);
            this.signUpRequest.setPhoneNumber(StringFormatter.INSTANCE.removeSpaces(phoneNumber));
        }

    }

    /**
     * Re-runs initialization on the interactor and gives PresenterLoginCallback everything needed
     * to continue the login; the view's showReGetConfigDialog takes the same arguments.
     */
    @Override
    public void retryLogin(@NotNull Context context, @Nullable ApiService apiService,
                           @NotNull PlaceInteractorImpl utils,
                           @Nullable LoginResponse response,
                           @Nullable String pass) {
        utils.initialize(context,apiService,
                new PresenterLoginCallback(this,response,pass,context,apiService,utils));
    }

    @Override
    public void restoreFromBundle(@NotNull Bundle bundle) {
        // The raw value, spaces included, is kept in phoneNumber for restoreInputState and
        // submitSignUp. splitName fills the request.
        if(bundle.containsKey("key phonenumber to signup v2")) {
            phoneNumber = bundle.getString("key phonenumber to signup v2");
            // A key present with a null value leaves phoneNumber null and the request untouched.
            if(phoneNumber != null) {
                splitName(phoneNumber);
            }
        }
    }

    @Override
    public void requestLocation(@NotNull Context context) {
        getView().showMessage(-1);
        PlaceInteractorImpl utils = new PlaceInteractorImpl();
        // Phone number and password come from signUpRequest, so they are null unless
        // restoreFromBundle and submitSignUp ran first; device id and token are null without
        // preferences.
        LoginRequest request  = new LoginRequest(signUpRequest.getPhoneNumber(),
                signUpRequest.getPassword(),preferences != null ? preferences.getDeviceId() : null,
                preferences != null ? preferences.getTokenDevice() : null,
                "", "", null,
                64, null);
        // The interactor sends the request with the injected apiService, which may be null, and
        // reports to RegisterCallbackImpl, which also receives the request and the interactor.
        utils.sendRequest(apiService,request,
                new RegisterCallbackImpl(this,context,utils,request));
    }

    @Override
    public void requestTermsUrl() {
        DebugLog.INSTANCE.debug("getProvince");
        MideroApplication application = MideroApplication.Companion.getInstance();
        if(application == null) {
            // A missing application instance throws NullPointerException before any location is
            // read.
            Intrinsics.throwNpe();
        }
        Location location = application.getCurrentLocation();
        if(location != null) {
            // Coordinates are joined as "latitude,longitude", for example 10.5 and 106.7 give
            // "10.5,106.7"; with no current location nothing is requested.
            String latLng = location.getLatitude() + "," + location.getLongitude();
            GoogleApiService service = this.googleApiService;
            if(service == null) {
                Intrinsics.throwNpe();
            }

            String region = null;
            MideroApplication app = MideroApplication.Companion.getInstance();
            if(app != null) {
                region = app.getGoogleApiKey();
            }

            // A missing key or application throws NullPointerException here rather than sending a
            // request without a key.
            if(region == null) {
                Intrinsics.throwNpe();
            }

            // This subscription also joins compositeDisposable, so onDestroy cancels a pending
            // lookup; results go to GeocodeSuccessConsumer and errors to GeocodeErrorConsumer.
            this.compositeDisposable.add(service.getAddressName(latLng, region).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(NoOpAction.INSTANCE)
                    .subscribe(new GeocodeSuccessConsumer(this), new GeocodeErrorConsumer(this)));
        }

    }

    @Override
    public void submitSignUp(@NotNull String userName, @NotNull String password) {
        Intrinsics.checkParameterIsNotNull(userName, "userName");
        Intrinsics.checkParameterIsNotNull(password, "password");
        // Name and password are stored in the request first, so they are kept even when the method
        // returns early below.
        this.signUpRequest.setFullName(userName);
        this.signUpRequest.setPassword(password);
        String localPhoneNumber = this.phoneNumber;
        // A null phone number or one without a space ends the call before any request; for example
        // "912345678" sends nothing.
        if(localPhoneNumber == null || !StringsKt.contains((CharSequence)localPhoneNumber, (CharSequence)" ", false)) {
            return;
        }

        String countryCode = (String) StringsKt.split((CharSequence)localPhoneNumber, new String[]{" "}, false, 0).get(0);
        StringsKt.replace(localPhoneNumber, " ", "", false);
        this.getView().showMessage(-1);
        CompositeDisposable disposable = this.compositeDisposable;
        ApiService service = this.apiService;
        if(service == null) {
            Intrinsics.throwNpe();
        }

        // The device language code, such as "en" for an English locale, goes with the fixed
        // "MIDERO" value and the whole signUpRequest to registerUser.
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
        // HideProgressAction runs in doFinally, after success, error or disposal; results go to
        // SignUpResultConsumer and errors to SignUpErrorLogConsumer.
        disposable.add(service.registerUser("MIDERO", language,this.signUpRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideProgressAction(this))
                .subscribe(new SignUpResultConsumer(this), SignUpErrorLogConsumer.INSTANCE));
    }

    /**
     * Only forwards to the view's showProgress.
     */
    @Override public void hideKeyboard() {
        this.getView().showProgress();
    }

    /**
     * Only forwards to the view's hideProgress.
     */
    @Override public void onBackClicked() {
        this.getView().hideProgress();
    }

    @Override
    public void restoreInputState() {
        // Nothing is shown before restoreFromBundle has stored a number.
        String localPhoneNumber = this.phoneNumber;
        if(localPhoneNumber != null) {
            this.getView().showPhoneNumber(localPhoneNumber);
        }
    }

    @Override
    public void openTerms() {
        // Fetches the terms for the device language; TermUrlConsumer receives the response and
        // errors go to ErrorLogConsumer. It throws NullPointerException when apiService was not
        // injected.
        CompositeDisposable disposable = this.compositeDisposable;
        ApiService service = this.apiService;
        if(service == null) {
            Intrinsics.throwNpe();
        }

        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
        disposable.add(service.getTerms(language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(LogFinallyAction.INSTANCE)
                .subscribe(new TermUrlConsumer(this),
                        ErrorLogConsumer.INSTANCE));
    }

    @Override
    public void onDestroy() {
        // After dispose, any later add on this CompositeDisposable disposes the new subscription
        // at once, so requests started after onDestroy deliver no results.
        this.compositeDisposable.dispose();
    }

    /**
     * Returns the presenter's own request object, not a copy, so changes made through it are seen
     * by later calls on the presenter.
     */
    public static final UserRegistration getSignUpRequest(SignUpV2Presenter presenter) {
        return presenter.signUpRequest;
    }

    /**
     * Lets code outside the class run the private saveSession for a given presenter.
     */
    public static final void saveSessionOf(SignUpV2Presenter presenter, LoginResponse loginResult, String password) {
        presenter.saveSession(loginResult, password);
    }
}
