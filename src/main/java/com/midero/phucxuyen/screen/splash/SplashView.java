/*
 * Commands a splash screen receives: navigation, progress and retry visibility, a redirect alert
 * and an update dialog.
 */
package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.apihelper.model.RedirectServerResponse;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The splash screen contract has both hideLoading and hideProgressBar but only showProgressBar.
 */
public interface SplashView extends BaseView<SplashView2> {
    void openStartScreen();

    void hideProgressBar();

    void hideLoading();

    void showProgressBar();

    void goToMain();

    /**
     * serverResponse must be non-null, while message may be null.
     */
    void showAlert(@NotNull RedirectServerResponse serverResponse, @Nullable String message);

    void hideSplash();

    void showRetryButton();

    void hideRetryButton();

    /**
     * value is an int whose range the contract leaves open.
     */
    void showProgress(int value);

    void showUpdateDialog();

    void navigateNext();
}
