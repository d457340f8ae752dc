/*
 * Presenter for the verification screen, driving three RxJava requests and a two-stage login. Each
 * request shows the verifying message, runs on the io scheduler and is observed on the main
 * thread. It calls showLoading in doFinally and sends replies to a response consumer and errors to
 * a logging consumer. All subscriptions share one CompositeDisposable that onDestroy disposes.
 * Login runs through LoginRequestCallback and then LoginResultCallback, which stores the user
 * through persistUser. apiService is null until the @Inject setter runs; construction hands the
 * presenter to the application component's FourthHandler.
 */
package com.midero.phucxuyen.screen.verifycode;

import android.content.Context;
import android.os.Handler;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.PhoneVerifyRequest;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.callbacks.FourthHandler;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

public final class VerifyCodePresenter extends BasePresenterImpl<VerifyCodeView> implements VerifyCodeActions {

    @Nullable
    private ApiService apiService;

    @Nullable
    private DataManager prefs;
    /**
     * Bound to the thread that builds the presenter, so that thread needs a Looper.
     * ActivateResponseConsumer posts its delayed success through it.
     */
    private final Handler mainHandler;
    /**
     * Collects every API subscription so onDestroy can cancel them together. Once it is disposed,
     * anything added later is disposed at once.
     */
    private CompositeDisposable disposables;

    public VerifyCodePresenter(@NotNull VerifyCodeView verifyView) {
        super(verifyView);
        Intrinsics.checkParameterIsNotNull(verifyView, "verifyView");
        this.mainHandler = new Handler();
        this.disposables = new CompositeDisposable();

        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                FourthHandler handler = appComponent.getFourthHandler();
                if (handler != null) {
                    handler.handle(this);
                }
            }
        }
    }

    /**
     * Static accessor that lets the response consumers in this package reach the private handler.
     */
    public static final Handler getHandler(VerifyCodePresenter presenter) {
        return presenter.mainHandler;
    }

    /**
     * Writes seven login fields to preferences, each under its own key. Every write re-reads prefs
     * and is skipped when prefs is null. Values from the response are stored as they are, null
     * included.
     */
    private final void persistUser(LoginResponse response, String phone, String password) {
        DataManager dataManager = prefs;
        if (dataManager != null) {
            dataManager.putString("key_customer_id_shared", response.getCustomerId());
        }

        dataManager = prefs;
        if (dataManager != null) {
            dataManager.putString("key_token_shared", response.getToken());
        }

        dataManager = prefs;
        if (dataManager != null) {
            dataManager.putString("key_phone_number_shared", phone);
        }

        dataManager = prefs;
        if (dataManager != null) {
            dataManager.putString("key_password_shared", password);
        }

        dataManager = prefs;
        if (dataManager != null) {
            dataManager.putString("key_fullname_shared", response.getFullName());
        }

        dataManager = prefs;
        if (dataManager != null) {
            dataManager.putString("key_email_shared", response.getEmail());
        }

        dataManager = prefs;
        if (dataManager != null) {
            dataManager.putString("key_avatar_shared", response.getAvatar());
        }

    }

    /**
     * Static bridge that lets LoginResultCallback call the private persistUser.
     */
    public static final void persistUserOf(VerifyCodePresenter presenter, LoginResponse user, String phone, String password) {
        presenter.persistUser(user, phone, password);
    }

    public void submitLogin(@NotNull Context context, @Nullable String phone, @Nullable String password) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.getView().showMessage(-1);
        DataManager dataManager = prefs;
        // The device token is read from prefs, or is null when prefs is unset.
        LoginRequest loginRequest = new LoginRequest(phone, password, "", dataManager != null ? dataManager.getTokenDevice() : null, "", "", null, 64, null);
        // A new interactor is made for each login. LoginRequestCallback keeps it, so the config
        // fetch after sign-in runs on the same instance.
        PlaceInteractorImpl loginManager = new PlaceInteractorImpl();
        loginManager.sendRequest(apiService, loginRequest, new LoginRequestCallback(this, loginManager, context, phone, password));
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    public void verifyForgotPassword(@NotNull PhoneVerifyRequest verifyRequest) {
        Intrinsics.checkParameterIsNotNull(verifyRequest, "verifyRequest");
        this.getView().showMessage(R.string.verifying);
        CompositeDisposable compositeDisposable = disposables;
        ApiService service = this.apiService;
        // A null apiService throws a null-pointer exception before any request is sent, although
        // the verifying message has already been shown.
        if (service != null) {
            // The request carries the default locale's language code, for example "en" for an
            // English locale.
            compositeDisposable.add(service.verifyForget(Locale.getDefault().getLanguage(), verifyRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideLoadingOnForget(this)).subscribe(new ForgotResponseConsumer<>(this), ForgotErrorConsumer.instance));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void setPrefs(@Nullable DataManager prefs) {
        this.prefs = prefs;
    }

    public void verifyActivation(@NotNull PhoneVerifyRequest verifyRequest) {
        Intrinsics.checkParameterIsNotNull(verifyRequest, "verifyRequest");
        this.getView().showMessage(R.string.verifying);
        CompositeDisposable compositeDisposable = disposables;
        ApiService service = this.apiService;
        if (service != null) {
            // Successful replies reach ActivateResponseConsumer, which delays the success screen
            // by 345 ms through mainHandler.
            compositeDisposable.add(service.verifyActive(Locale.getDefault().getLanguage(), verifyRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideLoadingOnVerify(this)).subscribe(new ActivateResponseConsumer<>(this), ActivateErrorConsumer.instance));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public void resendVerifyCode(@NotNull String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        this.getView().showMessage(R.string.verifying);
        CompositeDisposable compositeDisposable = disposables;
        ApiService service = this.apiService;
        if (service != null) {
            // The resend reply reports only failures. On success, the only visible effect is the
            // showLoading call from doFinally.
            compositeDisposable.add(service.resendVerify(Locale.getDefault().getLanguage(), phoneNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideLoadingOnResend(this)).subscribe(new ResendResponseConsumer<>(this), ResendErrorConsumer.instance));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public void onDestroy() {
        // Disposing cancels pending requests, so their response and error consumers no longer
        // fire. doFinally still runs for each stream that is cancelled this way.
        disposables.dispose();
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    @Nullable
    public final DataManager getPrefs() {
        return this.prefs;
    }
}
