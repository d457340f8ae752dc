/*
 * Login listener used after registration. On success it rebuilds the application's dependency
 * graph around the returned token, re-injects the presenter, and then runs retryLogin with the
 * returned login data and the password from the sign-up form. On failure it reports the error
 * through the view.
 */
package com.midero.phucxuyen.signup2;

import android.content.Context;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.signup.di.SignUpV2Component;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class RegisterCallbackImpl implements PlaceInteractorImpl.ILoginListener {

    final SignUpV2Presenter presenter;
    final Context context;
    final PlaceInteractorImpl utils;
    final LoginRequest signUpInfo;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(@Nullable LoginResponse data) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        // With no application instance, injection is skipped and retryLogin still runs with the
        // presenter's current API service.
        if (application != null) {
            if (data == null) {
                // A success without data throws NullPointerException before any component is
                // built.
                Intrinsics.throwNpe();
            }
            String token = data.getToken();
            MideroApplication currentApplication = MideroApplication.Companion.getInstance();
            AppComponent appComponent = application.createAppComponent(token, currentApplication != null ? currentApplication.getSessionKey() : (String) null);
            if (appComponent != null) {
                SignUpV2Component signUpV2Component = appComponent.getSignUpV2Component();
                if (signUpV2Component != null) {
                    // Injection runs before the getApiService call below, so any API service it
                    // sets is the one retryLogin receives.
                    signUpV2Component.injectPresenter(this.presenter);
                }
            }
        }

        SignUpV2Presenter currentPresenter = this.presenter;
        currentPresenter.retryLogin(this.context, currentPresenter.getApiService(), this.utils, data, this.signUpInfo.getPassword());
    }

    @Override
    public void onError(int errorCode, @Nullable String errorMessage) {
        // In SignUpV2Fragment, the calls that follow the error toast show the signup_successed
        // toast and then replace the screen with SignInFragment.
        this.presenter.getView().showMessageWithText(errorCode, errorMessage);
        this.presenter.getView().showEmpty();
        this.presenter.getView().hideProgress();
    }

    RegisterCallbackImpl(SignUpV2Presenter presenter, Context context, PlaceInteractorImpl utils, LoginRequest signUpInfo) {
        this.presenter = presenter;
        this.context = context;
        this.utils = utils;
        this.signUpInfo = signUpInfo;
    }
}
