/*
 * Receives the result of the post-login config fetch. Success shows the login as successful and
 * then saves the LoginResponse through the presenter. Failure hands every captured argument to the
 * view's retryLogin so it can try again.
 */
package com.midero.phucxuyen.login3;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class LoginTokenCallback implements PlaceInteractorImpl.IGetConfigListener {
    final LoginPresenterImpl  presenter;
    final  LoginResponse loginResponse;
    final  Context context;
    final   ApiService apiService;
    final   PlaceInteractorImpl utils;

    LoginTokenCallback(LoginPresenterImpl presenter, LoginResponse loginResponse, Context context, ApiService apiService, PlaceInteractorImpl utils) {
        this.presenter = presenter;
        this.loginResponse = loginResponse;
        this.context = context;
        this.apiService = apiService;
        this.utils = utils;
    }

    @Override
    public void onComplete() {
        // Runs once the fetch finishes, separately from success or error.
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess(@Nullable AppConfig response) {
        // The AppConfig is not used. The view is updated before the response is written to
        // preferences.
        presenter.getView().showLoginSuccess(loginResponse);
        LoginPresenterImpl.persistLoginResponse(presenter, loginResponse);
    }

    @Override
    public void onError(int httpCode, @Nullable String errorMessage) {
        // The same context, service, interactor and response are passed on, so a retry repeats the
        // identical verifyLogin call.
        presenter.getView().retryLogin(context, apiService, utils, loginResponse);
    }
}
