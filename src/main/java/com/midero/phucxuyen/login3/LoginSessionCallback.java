/*
 * Callback for the login request. On success it rebuilds the application's component with the
 * returned token and re-injects the presenter. It then passes the presenter's refreshed ApiService
 * to verifyLogin, which continues in LoginTokenCallback. On error it reports the HTTP code and
 * body together with the phone number that was sent.
 */
package com.midero.phucxuyen.login3;

import android.content.Context;
import android.text.TextUtils;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.injection2.OrderInjector;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class LoginSessionCallback implements PlaceInteractorImpl.ILoginListener {
    final   LoginPresenterImpl presenter;
    final Context context;
    final   PlaceInteractorImpl utils;
    final   LoginRequest request;

    LoginSessionCallback(LoginPresenterImpl presenter, Context context, PlaceInteractorImpl utils, LoginRequest loginRequest) {
        this.presenter = presenter;
        this.context = context;
        this.utils = utils;
        this.request = loginRequest;
    }

    @Override
    public void onComplete() {
        // TextUtils.isEmpty is true for both null and "", so showLoading runs here only for a
        // Facebook-token login.
        if (!TextUtils.isEmpty(this.request.getFacebookToken())) {
            this.presenter.getView().showLoading();
        }

    }

    @Override
    public void onSuccess(@Nullable LoginResponse response) {
        if (response == null) {
            // A null response throws NullPointerException here instead of failing later.
            Intrinsics.throwNpe();
        }

        MideroApplication application = MideroApplication.Companion.getInstance();
        AppComponent appComponent;
        OrderInjector ordersInjector;
        if (application != null) {
            String token = response.getToken();
            MideroApplication currentApplication = MideroApplication.Companion.getInstance();
            // Rebuild the component so that injected services use the new session token
            appComponent = application.createAppComponent(token, currentApplication != null ? currentApplication.getSessionKey() : null);
            if (appComponent != null) {
                ordersInjector = appComponent.orderInjector();
                if (ordersInjector != null) {
                    ordersInjector.inject(this.presenter);

                }
            }
        }

        // The service is read after re-injection, so verifyLogin uses the one built with the new
        // token.
        this.presenter.verifyLogin(this.context, this.presenter.getApiService(), this.utils, response);
    }

    @Override
    public void onError(int httpCode, @Nullable String body) {
        this.presenter.getView().showLoading();
        // The phone number comes from the original request, not from the server response.
        this.presenter.getView().showError(httpCode, body, this.request.getPhoneNumberText());
    }
}
