/*
 * Screen callbacks used by the login presenter and its helpers. They cover progress, messages and
 * errors, verification navigation, the registered-number notice, password-reset confirmation and
 * sign-in success.
 */
package com.midero.phucxuyen.login2;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.base.BaseView;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginView extends BaseView<LoginPresenter> {
    /**
     * SignInRetryCallback calls this when the config fetch fails, passing the failed attempt's
     * arguments so the view can call fetchSession again.
     */
    void fetchSession(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse loginData);
    void showSignInSuccess(@NotNull LoginResponse loginData);
    void showMessage(@Nullable String message, @Nullable String title);
    void showErrorWithCode(int code, @Nullable String message, @NotNull String rawCountry);
    void showForgetPasswordSent(@NotNull String phoneNumber, @Nullable String extra);
    void navigateBack();
    /**
     * In the shown callers, rawPhoneNumber gets the number without its country code, which arrives
     * separately as countryId.
     */
    void openVerification(@NotNull String countryId, @NotNull String rawPhoneNumber);
    void showNotice(@NotNull String message);
    void resetView();
    void showPhoneNumberRegistered(@NotNull String phoneNumber);
}
