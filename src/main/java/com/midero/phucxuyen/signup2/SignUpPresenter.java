/*
 * Presenter contract that the sign-up fragment and its click listeners call into. Each user action
 * or lifecycle step maps to one method, and the presenter's Rx consumers report results back
 * through the view's show and trans methods.
 */
package com.midero.phucxuyen.signup2;

import android.content.Context;
import android.os.Bundle;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.base.BasePresenter;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignUpPresenter extends BasePresenter {

    void requestLocation(@NotNull Context context);

    /**
     * SignUpV2Fragment calls this from handleIntentExtras and skips null bundles.
     */
    void restoreFromBundle(@NotNull Bundle bundle);

    void retryLogin(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse loginResponse, @Nullable String password);

    /**
     * SubmitClickListener passes the raw field texts here, and they can be empty.
     */
    void submitSignUp(@NotNull String userName, @NotNull String password);

    void requestTermsUrl();

    void hideKeyboard();

    void onBackClicked();

    void restoreInputState();

    void openTerms();

    void onDestroy();
}
