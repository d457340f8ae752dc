/*
 * Presenter contract for the sign-up screen, covering phone login and registration requests, the
 * login step after verification, terms and province lookups for the view, and releasing pending
 * work.
 */
package com.midero.phucxuyen.signup;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.UserRegistration;
import com.midero.phucxuyen.base.BasePresenter;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignUpPresenter extends BasePresenter {
    void signUp(@NotNull Context context, @Nullable String phoneNumber, @Nullable String password);

    void register(@Nullable UserRegistration request);

    void loginAfterVerify(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse user, @Nullable String password);

    void loadTerms();

    void loadProvince();

    /**
     * Callers invoke this when the screen goes away; in SignUpPresenterImpl it disposes every
     * pending request.
     */
    void onDestroy();
}
