/*
 * Receives the outcome of the place interactor's initialize call that loginAfterVerify starts. On
 * success it saves the captured user and password to preferences and tells the view that
 * registration succeeded. On error it shows the message and sends the view into the login flow
 * with the same captured values. Completion hides the progress.
 */
package com.midero.phucxuyen.signup;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class RegisterCallback implements PlaceInteractorImpl.IGetConfigListener {
    final SignUpPresenterImpl presenter;
    final LoginResponse user;
    final String password;
    final Context context;
    final ApiService apiService;
    final PlaceInteractorImpl utils;

    RegisterCallback(SignUpPresenterImpl presenter, LoginResponse user, String password, Context context, ApiService apiService, PlaceInteractorImpl utils) {
        this.presenter = presenter;
        this.user = user;
        this.password = password;
        this.context = context;
        this.apiService = apiService;
        this.utils = utils;
    }

    @Override
    public void onSuccess(@Nullable AppConfig data) {
        // The AppConfig passed in is not read; only the captured user and password are stored
        // before the view is told.
        SignUpPresenterImpl.saveUser(this.presenter, this.user, this.password);
        this.presenter.getView().showRegisterSuccess(this.user, this.password);
    }

    @Override
    public void onError(int errorCode, @Nullable String message) {
        this.presenter.getView().showMessageWithText(errorCode, message);
        this.presenter.getView().showLoginFlow(this.context, this.apiService, this.utils, this.user, this.password);
    }

    @Override
    public void onComplete() {
        // Completion closes the progress, the same call HideProgressAction makes.
        this.presenter.getView().hideProgress();
    }
}
