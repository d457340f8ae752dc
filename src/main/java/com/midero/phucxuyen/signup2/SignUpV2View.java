/*
 * View contract for the second sign-up screen, extending BaseView with SignUpPresenter. The
 * presenter calls showPhoneNumber from restoreInputState, and showProgress and hideProgress from
 * hideKeyboard and onBackClicked.
 */
package com.midero.phucxuyen.signup2;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.TermResponse;
import com.midero.phucxuyen.base.BaseView;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignUpV2View extends BaseView<SignUpPresenter>{
    /**
     * Takes the same five arguments as the presenter's retryLogin.
     */
    public void showReGetConfigDialog(@NotNull final Context context, @Nullable final ApiService apiService,
                           @NotNull final PlaceInteractorImpl utils,
                           @Nullable final LoginResponse response,
                           @Nullable final String pass);

    void showPhoneNumber(@NotNull String number);

    void showEmpty();

    void showProgress();

    void hideProgress();

    void showTerms();

    public void transToTermWebviewTerm(@Nullable TermResponse terms);

    void transToMainActivity(@Nullable LoginResponse response, @Nullable String pass);
}
