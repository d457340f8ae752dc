/*
 * Contract for the presenter of the phone-number sign-in screen. It covers sign-in, the
 * registered-number check, password reset, session fetch and teardown, and each reports back to a
 * LoginView.
 */
package com.midero.phucxuyen.login2;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.base.BasePresenter;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginPresenter extends BasePresenter {
    /**
     * context and utils must not be null. apiService and loginData may be null and are passed on
     * without a check.
     */
    void fetchSession(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse loginData);
    void signIn(@NotNull Context context, @Nullable String phoneNumber, @Nullable String password);
    void showMessage(@Nullable String message, @Nullable String title);
    void checkPhoneNumberExisted(@NotNull String countryId, @NotNull String phoneNumber);
    void resetView();
    void requestPasswordReset(@NotNull String phoneNumber, @Nullable String countryId);
    /**
     * Ends the presenter's work: it resets the lookup helper and disposes password-reset
     * subscriptions.
     */
    void onDestroy();
}
