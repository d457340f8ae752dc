/*
 * Runs the phone-number sign-in screen: it sends login requests, checks whether a number is
 * registered and requests password resets. After a successful login it fetches app configuration,
 * then saves the session and reports success. Login and lookup go through PlaceInteractorImpl with
 * the callbacks SignInResultCallback, PhoneCheckCallback and SignInRetryCallback. Password reset
 * is an RxJava stream whose subscription is kept in a CompositeDisposable. apiService and
 * preferences are filled by setter injection and read when each method runs. They may still be
 * null then: signIn and lookup pass a null service on, while requestPasswordReset throws.
 */
package com.midero.phucxuyen.login2;

import android.content.Context;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.callbacks.FirstHandler;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

public final class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {
    @Nullable
    private ApiService apiService;
    /**
     * Holds the password-reset subscriptions. onDestroy disposes it once, and after that RxJava
     * disposes anything added to it at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created by the first phone lookup and reused by later ones. Only this helper is reset in
     * onDestroy, not the helpers each sign-in creates.
     */
    private PlaceInteractorImpl requestHelper;
    @Nullable
    private DataManager preferences;

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    @Nullable
    public final DataManager getPreferences() {
        return this.preferences;
    }

    /**
     * Copies nine login fields into preferences under fixed keys. If preferences is null nothing
     * is stored and no error is raised. Null field values go to putString as they are.
     */
    private void saveSession(LoginResponse data) {
        if (this.preferences != null) {
            this.preferences.putString("key_customer_id_shared", data.getCustomerId());
        }
        if (this.preferences != null) {
            this.preferences.putString("key_token_shared", data.getToken());
        }
        if (this.preferences != null) {
            this.preferences.putString("key_phone_number_shared", data.getPhoneNumber());
        }
        if (this.preferences != null) {
            this.preferences.putString("key_fullname_shared", data.getFullName());
        }
        if (this.preferences != null) {
            this.preferences.putString("key_email_shared", data.getEmail());
        }
        if (this.preferences != null) {
            this.preferences.putString("key_invitecode_shared", data.getInviteBy());
        }
        if (this.preferences != null) {
            this.preferences.putString("key_avatar_shared", data.getAvatar());
        }
        if (this.preferences != null) {
            // The Facebook and Google keys use spaces instead of underscores, and code that reads
            // them must use the same spelling.
            this.preferences.putString("key facebook id shared", data.getFacebookId());
        }
        if (this.preferences != null) {
            this.preferences.putString("key google id shared", data.getGoogleId());
        }
    }

    /**
     * Static bridge that lets SignInRetryCallback, in the same package, call the private
     * saveSession.
     */
    public static final void saveSessionFor(LoginPresenterImpl presenter, LoginResponse data) {
        presenter.saveSession(data);
    }

    public LoginPresenterImpl(@NotNull LoginView loginView) {
        super(loginView);
        // The presenter is handed to the current app component's FirstHandler. If the application,
        // its component or the handler is null, this step is skipped without an error.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                FirstHandler firstHandler = appComponent.getFirstHandler();
                if (firstHandler != null) {
                    firstHandler.handle(this);
                }
            }
        }
    }

    @Override
    public void fetchSession(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse loginData) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(utils, "utils");
        // A new SignInRetryCallback carries the same arguments, so a failed config fetch can be
        // handed back to the view with identical data.
        utils.initialize(context, apiService, new SignInRetryCallback(this, loginData, context, apiService, utils));
    }

    @Override
    public void signIn(@NotNull Context context, @Nullable String phoneNumber, @Nullable String password) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        getView().showMessage(-1);
        // Each sign-in builds its own helper, and SignInResultCallback reuses it for the session
        // fetch that follows.
        PlaceInteractorImpl placeInteractor = new PlaceInteractorImpl();
        DataManager preferences = this.preferences;
        // The device id and device token are each null when preferences is missing, and the
        // request is still sent.
        String deviceId = preferences != null ? preferences.getDeviceId() : null;
        preferences = this.preferences;
        placeInteractor.sendRequest(this.apiService, new LoginRequest(phoneNumber, password, deviceId, preferences != null ? preferences.getTokenDevice() : null, "", "", null, 64, null), new SignInResultCallback(this, context, placeInteractor));
    }

    @Override
    public void showMessage(@Nullable String message, @Nullable String typeNotification) {
        getView().showMessage(message, typeNotification);
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Inject
    public final void setPreferences(@Nullable DataManager preferences) {
        this.preferences = preferences;
    }

    @Override
    public void checkPhoneNumberExisted(@NotNull String countryCode, @NotNull String phoneNumberWithoutCountryCode) {
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(phoneNumberWithoutCountryCode, "phoneNumberWithoutCountryCode");
        getView().showMessage(-1);
        // The country code and local number are joined with no separator; for example, "84" and
        // "912345678" give "84912345678".
        String rawPhoneNumber = String.valueOf(countryCode) + phoneNumberWithoutCountryCode;
        DebugLog.INSTANCE.debug("rawPhoneNumber: " + rawPhoneNumber);
        DebugLog.INSTANCE.debug("phoneNumberWithoutCountryCode: " + phoneNumberWithoutCountryCode);
        // The helper is created on first use and kept for later lookups and for onDestroy.
        if (this.requestHelper == null) {
            this.requestHelper = new PlaceInteractorImpl();
        }
        PlaceInteractorImpl placeInteractor = this.requestHelper;
        if (placeInteractor != null) {
            // The lookup uses the joined number, while the callback receives the two parts
            // separately.
            placeInteractor.searchPlaceById(this.apiService, rawPhoneNumber, new PhoneCheckCallback(this, countryCode, phoneNumberWithoutCountryCode));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void resetView() {
        getView().resetView();
    }

    @Override
    public void requestPasswordReset(@NotNull String phoneNumber, @Nullable String countryId) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        getView().showMessage(R.string.verifying_phone_number);
        CompositeDisposable compositeDisposable = this.disposables;
        ApiService apiService = this.apiService;
        // A missing API service throws NullPointerException before anything is subscribed, unlike
        // signIn, which passes null on.
        if (apiService == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.getDefault()");
        // The language code of the default locale (for example "en") is sent along with the phone
        // number.
        String language = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull((Object) language, "Locale.getDefault().language");
        // Network work runs on the io scheduler and results arrive on the main thread. doFinally
        // runs HideLoadingAction after success, error or disposal. Responses go to
        // ForgetPasswordConsumer and thrown errors to ErrorLogConsumer, and the Disposable is kept
        // so onDestroy can cancel it.
        compositeDisposable.add(apiService.forgetPw(language, phoneNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideLoadingAction(this)).subscribe(new ForgetPasswordConsumer(this, phoneNumber, countryId), ErrorLogConsumer.INSTANCE));
    }

    @Override
    public void onDestroy() {
        // The lookup helper exists only if checkPhoneNumberExisted ran; otherwise reset is
        // skipped.
        if (this.requestHelper != null) {
            PlaceInteractorImpl placeInteractor = this.requestHelper;
            if (placeInteractor != null) {
                placeInteractor.reset();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // Disposing cancels any running password reset, and doFinally still runs its action.
        this.disposables.dispose();
    }
}
