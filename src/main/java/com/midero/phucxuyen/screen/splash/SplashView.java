package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.apihelper.model.RedirectServerResponse;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The splash screen contract has both hideLoading and hideLoading7 but only showLoading7.
 */
public interface SplashView extends BaseView<SplashView2> {
    void showSplash();

    void hideLoading7();

    void hideLoading();

    void showLoading7();

    void goToMain();

    void showAlert(@NotNull RedirectServerResponse serverResponse, @Nullable String message);

    void hideSplash();

    void showRetryButton();

    void hideRetryButton();

    void showProgress(int value);

    void showUpdateDialog();

    void navigateNext();
}
