/*
 * Config-loading listener created for one login attempt, capturing the presenter, the login
 * response, the password and the objects a retry needs. Success saves the session and moves to the
 * main screen. Failure shows the error and offers a retry dialog built from the same captured
 * values, so a retry replays the identical login.
 */
package com.midero.phucxuyen.signup2;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class PresenterLoginCallback implements PlaceInteractorImpl.IGetConfigListener {

    final SignUpV2Presenter presenter;
    final LoginResponse loginResponse;
    final String password;
    final Context context;
    final ApiService apiService;
    final PlaceInteractorImpl utils;

    @Override
    public void onComplete() {
        // On completion, showLoading in SignUpV2Fragment dismisses the progress dialog.
        this.presenter.getView().showLoading();
    }

    @Override
    public void onSuccess(@Nullable AppConfig data) {
        // The returned config is not read; the session is saved first, and only then is the view
        // asked to open the main screen.
        SignUpV2Presenter.saveSessionOf(this.presenter, this.loginResponse, this.password);
        this.presenter.getView().transToMainActivity(this.loginResponse, this.password);
    }

    @Override
    public void onError(int error, @Nullable String message) {
        this.presenter.getView().showMessageWithText(error, message);
        // The error toast comes first, then the dialog, whose listener carries these captured
        // values back into retryLogin.
        this.presenter.getView().showReGetConfigDialog(this.context, this.apiService, this.utils, this.loginResponse, this.password);
    }

    PresenterLoginCallback(SignUpV2Presenter presenter, LoginResponse loginResponse, String password, Context context, ApiService apiService, PlaceInteractorImpl utils) {
        this.presenter = presenter;
        this.loginResponse = loginResponse;
        this.password = password;
        this.context = context;
        this.apiService = apiService;
        this.utils = utils;
    }
}
