/*
 * Receives the result of a login request. On failure it shows the status and message. On success
 * it rebuilds the app component with the new token and the current session key, and hands the
 * presenter to its FirstHandler. It then fetches the session with the same helper that sent the
 * login, so config loading, session saving and the success report happen in order after sign-in.
 */
package com.midero.phucxuyen.login2;

import android.content.Context;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.callbacks.FirstHandler;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class SignInResultCallback implements PlaceInteractorImpl.ILoginListener {
    final Context context;
    final LoginPresenterImpl presenter;
    final PlaceInteractorImpl utils;

    SignInResultCallback(LoginPresenterImpl loginPresenterImpl, Context context, PlaceInteractorImpl placeInteractorImpl) {
        this.presenter = loginPresenterImpl;
        this.context = context;
        this.utils = placeInteractorImpl;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(int status, @Nullable String message) {
        // showLoading is called before the error message is shown.
        this.presenter.getView().showLoading();
        this.presenter.getView().showMessageWithText(status, message);
    }

    @Override
    public void onSuccess(@Nullable LoginResponse loginResponse) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            String token = loginResponse != null ? loginResponse.getToken() : null;
            MideroApplication application2 = MideroApplication.Companion.getInstance();
            // The token comes from the login response and the session key from the running
            // application. Either may be null, and both are passed as they are.
            AppComponent appComponent = application.createAppComponent(token, application2 != null ? application2.getSessionKey() : null);
            if (appComponent != null) {
                FirstHandler firstHandler = appComponent.getFirstHandler();
                if (firstHandler != null) {
                    // This runs before fetchSession below, so the fetch reads getApiService only
                    // after the handler has run.
                    firstHandler.handle(this.presenter);
                }
            }
        }
        // Runs even when the application is null or no component was built. A null loginResponse
        // is passed on, and SignInRetryCallback then saves nothing.
        this.presenter.fetchSession(this.context, this.presenter.getApiService(), this.utils, loginResponse);
    }
}
