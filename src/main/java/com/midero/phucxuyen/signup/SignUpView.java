/*
 * View side of the sign-up screen, called by the presenter and its callbacks to hide progress,
 * show the results of terms, registration, login and province lookups, or start the login flow.
 */
package com.midero.phucxuyen.signup;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.TermResponse;
import com.midero.phucxuyen.apihelper.model.UserRegistration;
import com.midero.phucxuyen.base.BaseView;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignUpView extends BaseView<SignUpPresenter> {
    void hideProgress();

    void showLoginFlow(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse user, @Nullable String password);

    void showRegisterSuccess(@Nullable LoginResponse user, @Nullable String password);

    void showTermUrl(@Nullable TermResponse response);

    void showUser(@Nullable UserRegistration user);

    /**
     * province may be null when the matched component has no long name. Otherwise it is the
     * search-normalized name or the fallback "hanoi".
     */
    void showProvince(@Nullable String province);
}
