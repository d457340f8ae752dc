/*
 * Receives the app-config result that follows a login. On success it saves the login data to
 * preferences, then tells the view that sign-in succeeded. On failure it hands the original
 * arguments back to the view's fetchSession, and onComplete calls showLoading.
 */
package com.midero.phucxuyen.login2;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class SignInRetryCallback implements PlaceInteractorImpl.IGetConfigListener {
    final Context context;
    final LoginResponse loginData;
    final LoginPresenterImpl presenter;
    final ApiService apiService;
    final PlaceInteractorImpl utils;

    SignInRetryCallback(LoginPresenterImpl loginPresenterImpl, LoginResponse loginResponse, Context context, ApiService apiService, PlaceInteractorImpl placeInteractorImpl) {
        this.presenter = loginPresenterImpl;
        this.loginData = loginResponse;
        this.context = context;
        this.apiService = apiService;
        this.utils = placeInteractorImpl;
    }

    @Override
    public void onComplete() {
        this.presenter.getView().showLoading();
    }

    @Override
    public void onError(int status, @Nullable String message) {
        // The same context, service, helper and login data go back to the view, so the next
        // attempt repeats this one exactly.
        this.presenter.getView().fetchSession(this.context, this.apiService, this.utils, this.loginData);
    }

    @Override
    public void onSuccess(@Nullable AppConfig appConfig) {
        LoginResponse loginResponse = this.loginData;
        // With no login data the config result is ignored: no session is saved and no success is
        // shown.
        if (loginResponse != null) {
            // The session is saved before the view is told, so whatever the view does next can
            // already read the stored values.
            LoginPresenterImpl.saveSessionFor(this.presenter, loginResponse);
            this.presenter.getView().showSignInSuccess(loginResponse);
        }
    }
}
