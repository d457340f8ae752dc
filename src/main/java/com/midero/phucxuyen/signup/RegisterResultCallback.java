/*
 * Receives the login result that signUp starts. On success it rebuilds the application component
 * with the returned token and the current session key, and reinjects the presenter from its
 * sign-up component. It then continues with loginAfterVerify. On error it shows the message and
 * hides the progress.
 */
package com.midero.phucxuyen.signup;

import android.content.Context;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.screen.signup.di.SignUpComponent;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class RegisterResultCallback implements PlaceInteractorImpl.ILoginListener {
    final SignUpPresenterImpl presenter;
    final Context context;
    final PlaceInteractorImpl utils;
    final LoginRequest request;

    RegisterResultCallback(SignUpPresenterImpl presenter, Context context, PlaceInteractorImpl utils, LoginRequest request) {
        this.presenter = presenter;
        this.context = context;
        this.utils = utils;
        this.request = request;
    }

    @Override
    public void onSuccess(@Nullable LoginResponse data) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            String sessionKey = null;
            // A null result throws NullPointerException only when the application exists; with no
            // application, null data goes on to loginAfterVerify.
            if (data == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            String token = data.getToken();
            MideroApplication currentApplication = MideroApplication.Companion.getInstance();
            if (currentApplication != null) {
                sessionKey = currentApplication.getSessionKey();
            }

            AppComponent appComponent = application.createAppComponent(token, sessionKey);
            if (appComponent != null) {
                SignUpComponent component = appComponent.getSignUpComponent();
                if (component != null) {
                    component.inject(this.presenter);
                }
            }
        }

        // getApiService is read after the reinjection above, so loginAfterVerify receives the
        // newly injected service rather than the earlier one.
        SignUpPresenterImpl presenter = this.presenter;
        presenter.loginAfterVerify(this.context, presenter.getApiService(), this.utils, data, this.request.getPassword());
    }

    /**
     * Completion does nothing here. Progress is hidden only on error, and on success it is left to
     * RegisterCallback.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(int errorCode, @Nullable String message) {
        this.presenter.getView().showMessageWithText(errorCode, message);
        this.presenter.getView().hideProgress();
    }
}
