/*
 * View contract for the login screen, which the presenter and its callbacks call. It covers
 * loading and error display, login success, retrying verification, the forgot-password dialog and
 * its result, and the outcome of the phone-number check.
 */
package com.midero.phucxuyen.login3;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.base.BaseView;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface LoginView extends BaseView<LoginPresenter> {
    void onStart();

    /**
     * The code may be an HTTP status from login or an API error code, with 0 standing for none.
     * The phone number may be an empty string.
     */
    void showError(int code, @Nullable String message, @Nullable String phoneNumber);

    /**
     * Gets everything the presenter's verifyLogin needs, so the view can repeat that call.
     */
    void retryLogin(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @NotNull LoginResponse loginResponse);

    void showLoginSuccess(@NotNull LoginResponse loginResponse);

    void showMessage(@NotNull String message);

    void showForgetPasswordDialog();

    void showResetPasswordSent(@NotNull String phoneNumber);

    void showErrorMessage(@Nullable String message);

    void showPhoneNumberAvailable(@NotNull String phoneNumber);

    void showPhoneNumberExisted(@NotNull String phoneNumber);


}
