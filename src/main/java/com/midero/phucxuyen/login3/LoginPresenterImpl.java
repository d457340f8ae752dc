/*
 * Drives the login screen. Login requests go through a PlaceInteractorImpl whose callbacks chain
 * on. LoginSessionCallback re-injects the services with the new token and calls verifyLogin.
 * LoginTokenCallback then shows success and saves the response to DataManager, or asks the view to
 * retry. Password reset is an RxJava call tracked in disposables, and the phone check reuses a
 * lazily created interactor. Both services come from the application's component through setter
 * injection and stay null if that component is missing.
 */
package com.midero.phucxuyen.login3;

import android.content.Context;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.UserProfile;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.injection2.OrderInjector;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

/**
 * Listens to user actions from the login view, retrieves the data and updates the
 * UI as required.
 */

public final class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {
    /**
     * Holds the forgot-password subscriptions. onDestroy disposes it.
     */
    @NotNull
    private CompositeDisposable disposables ;

    /**
     * Set by setApiService, and replaced when LoginSessionCallback re-injects this presenter after
     * a login.
     */
    private ApiService apiService;

    /**
     * May be null, and every read of it is guarded.
     */
    private DataManager prefs;

    /**
     * Created the first time checkPhoneNumberExisted runs and reset in onDestroy.
     */
    private PlaceInteractorImpl utils;

    @NotNull
    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final void setDisposables(@NotNull CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Nullable
    public final DataManager getPrefs() {
        return prefs;
    }

    @Nullable
    public final ApiService getApiService() {
        return apiService;
    }

    /**
     * Each write re-reads prefs and is skipped while it is null, so a missing DataManager silently
     * stores nothing.
     */
    private void saveLoginResponse(LoginResponse loginResponse) {
        DataManager dataManager;
        if ((dataManager = prefs) != null) {
            dataManager.putString("key_customer_id_shared", loginResponse.getCustomerId());
        }

        if ((dataManager = prefs) != null) {
            dataManager.putString("key_token_shared", loginResponse.getToken());
        }

        if ((dataManager = prefs) != null) {
            dataManager.putString("key_phone_number_shared", loginResponse.getPhoneNumber());
        }

        if ((dataManager = prefs) != null) {
            dataManager.putInt("key_password_shared", R.string.password);
        }

        if ((dataManager = prefs) != null) {
            dataManager.putString("key_fullname_shared", loginResponse.getFullName());
        }

        if ((dataManager = prefs) != null) {
            dataManager.putString("key_email_shared", loginResponse.getEmail());
        }

        if ((dataManager = prefs) != null) {
            dataManager.putString("key_invitecode_shared", loginResponse.getInviteBy());
        }

        if ((dataManager = prefs) != null) {
            dataManager.putString("key_avatar_shared", loginResponse.getAvatar());
        }

        if ((dataManager = prefs) != null) {
            dataManager.putString("key facebook id shared", loginResponse.getFacebookId());
        }

        if ((dataManager = prefs) != null) {
            dataManager.putString("key google id shared", loginResponse.getGoogleId());
        }
    }

    /**
     * Static entry point so LoginTokenCallback, which is in the same package, can reach the
     * private save method.
     */
    public static final void persistLoginResponse(LoginPresenterImpl presenter, LoginResponse loginResponse) {
        presenter.saveLoginResponse(loginResponse);
    }

    /**
     * disposables is created before injection, so it is never null even when the component chain
     * below is incomplete.
     */
    public LoginPresenterImpl(@NotNull LoginView loginView) {
        super(loginView);
        disposables = new CompositeDisposable();

        {
            OrderInjector ordersInjector;

            // If the application, its component or its injector is null, apiService and prefs
            // remain null.
            MideroApplication application = MideroApplication.Companion.getInstance();
            if (application != null) {
                AppComponent appComponent = application.getAppComponent();
                if (appComponent != null) {
                    ordersInjector = appComponent.orderInjector();
                    if (ordersInjector != null) {
                        ordersInjector.inject(this);
                    }
                }
            }

        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void verifyLogin(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @NotNull LoginResponse response) {

        // LoginTokenCallback receives every argument, so a failure can be retried through the view
        // with identical inputs.
        utils.initialize(context, apiService, new LoginTokenCallback(this, response, context, apiService, utils));

    }

    /**
     * Any field comes out null when the profile or prefs is absent, and the request is still sent.
     */
    @Override
    public void login(@NotNull Context context, @Nullable UserProfile userProfile) {

        getView().showMessage(-1);
        // Kotlin default-arguments constructor: mask 64 leaves the seventh argument at its default
        LoginRequest request = new LoginRequest(userProfile != null ? userProfile.getPhoneNumber() : null, userProfile != null ? userProfile.getPassword() : null, this.prefs != null ? this.prefs.getDeviceId() : null, this.prefs != null ? this.prefs.getTokenDevice() : null, userProfile != null ? userProfile.getFacebookToken() : null, userProfile != null ? userProfile.getGoogleToken() : null, null, 64, null);
        // A new interactor per login, passed along to LoginSessionCallback and then to
        // verifyLogin, separate from the utils field.
        PlaceInteractorImpl utils = new PlaceInteractorImpl();
        utils.sendRequest(apiService, request, new LoginSessionCallback(this, context, utils, request));
    }

    @Override
    public void openForgetPassword() {
        getView().showForgetPasswordDialog();
    }

    @Override
    public void requestPasswordReset(@NotNull String phoneNumber) {

        getView().showMessage(R.string.verifying_phone_number);
        // Without a service no request is made, and the view only gets the showLoading call.
        if (apiService == null) {
            getView().showLoading();
            return;
        }
        // The first argument is the default locale's language code, for example "en" for an
        // English locale. Work runs on the io scheduler and results arrive on the main thread.
        // Adding the subscription to disposables lets onDestroy cancel it.
        disposables.add(apiService.forgetPw(Locale.getDefault().getLanguage(),phoneNumber)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideLoadingAction(this)).subscribe(
                        new ForgotPasswordConsumer(this, phoneNumber), EmptyErrorConsumer.INSTANCE));

    }

    @Override
    public void checkPhoneNumberExisted(@NotNull String rawPhoneNumber, @NotNull String phoneNumberWithoutCountryCode) {

        getView().showMessage(-1);
        // The interactor is created once and reused across later checks.
        if (utils == null) {
            utils = new PlaceInteractorImpl();
        }

        utils.searchPlaceById(apiService, rawPhoneNumber, new PhoneCheckCallback(this, phoneNumberWithoutCountryCode));
    }

    @Override
    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added later, so a reset requested
        // after this returns nothing.
        disposables.dispose();
        if (utils != null) {
            utils.reset();
        }

    }

    /**
     * Called by LoginPresenterMembersInjector, and called again on each re-injection.
     */
    @Inject
    public void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Inject
    public void setPrefs(@Nullable DataManager prefs) {
        this.prefs = prefs;
    }



}
