/*
 * Presenter contract that the login screen calls into. It covers credential and social login, the
 * post-login verification step, phone-number availability checks, password reset and teardown.
 * LoginPresenterImpl implements it.
 */
package com.midero.phucxuyen.login3;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.UserProfile;
import com.midero.phucxuyen.base.BasePresenter;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This interface specifies the contract between the view and the presenter.
 */
public interface LoginPresenter extends BasePresenter {
    void onStart();

    /**
     * The apiService may be null, while the context, interactor and login response must not be.
     */
    void verifyLogin(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @NotNull LoginResponse loginResponse);

    void login(@NotNull Context context,  @Nullable UserProfile userProfile);

    /**
     * The raw number is what gets checked, and the number without its country code is what the
     * view is later given back.
     */
    void checkPhoneNumberExisted(@NotNull String rawPhoneNumber, @NotNull String phoneNumberWithoutCountryCode);

    void openForgetPassword();

    void requestPasswordReset(@NotNull String phoneNumber);

    void onDestroy();
}
