/*
 * First-stage listener for the login started by submitLogin. An error goes straight to the view
 * with its code and message. On success, a new application component is built with the returned
 * token, and the presenter is handed to that component's FourthHandler. The same
 * PlaceInteractorImpl is then asked to initialize the config, with LoginResultCallback carrying
 * the response forward. Phone and password are kept only so the second stage can store them.
 */
package com.midero.phucxuyen.screen.verifycode;

import android.content.Context;

import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class LoginRequestCallback implements PlaceInteractorImpl.ILoginListener {

    final VerifyCodePresenter presenter;
    final PlaceInteractorImpl loginManager;
    final Context context;
    final String phone;
    final String password;

    LoginRequestCallback(VerifyCodePresenter presenter, PlaceInteractorImpl loginManager, Context context, String phone, String password) {
        this.presenter = presenter;
        this.loginManager = loginManager;
        this.context = context;
        this.phone = phone;
        this.password = password;
    }

    public void onComplete() {
    }

    public void onError(int resultCode, @Nullable String resultMessage) {
        this.presenter.getView().showMessageWithText(resultCode, resultMessage);
    }

    public void onSuccess(@Nullable LoginResponse response) {
        // As after the other sign-ins, the services are made again with the new token before the
        // config is asked for.
        com.midero.phucxuyen.MideroApplication application = com.midero.phucxuyen.MideroApplication.Companion.getInstance();
        // The rebuild is skipped when the application or the response is null. In that case the
        // presenter keeps whatever apiService it already had for the call below.
        if (application != null && response != null) {
            application.createAppComponent(response.getToken(), application.getSessionKey()).getFourthHandler().handle(this.presenter);
        }
        // This runs even when the response is null; LoginResultCallback then skips storing and the
        // success screen when the config arrives.
        this.loginManager.initialize(this.context, this.presenter.getApiService(), new LoginResultCallback(this, response));
    }
}
