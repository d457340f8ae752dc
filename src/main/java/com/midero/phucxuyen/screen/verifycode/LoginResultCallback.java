/*
 * Second-stage listener, called once the app config has been fetched after login. On success, it
 * stores the login response together with the phone and password through the presenter and shows
 * login success. Errors show their code and message, and completion calls showLoading.
 */
package com.midero.phucxuyen.screen.verifycode;

import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class LoginResultCallback implements PlaceInteractorImpl.IGetConfigListener {

    final LoginRequestCallback outer;
    final LoginResponse user;

    LoginResultCallback(LoginRequestCallback outer, LoginResponse user) {
        this.outer = outer;
        this.user = user;
    }

    public void onComplete() {
        this.outer.presenter.getView().showLoading();
    }

    public void onError(int resultCode, @Nullable String resultMessage) {
        this.outer.presenter.getView().showMessageWithText(resultCode, resultMessage);
    }

    public void onSuccess(@Nullable AppConfig response) {
        LoginResponse user = this.user;
        // A null login response means nothing is stored and no success is shown, even when the
        // config itself succeeded.
        if (user != null) {
            VerifyCodePresenter.persistUserOf(this.outer.presenter, user, this.outer.phone, this.outer.password);
            this.outer.presenter.getView().showLoginSuccess(user);
        }
    }
}
