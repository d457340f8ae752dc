/*
 * Presenter-side contract for the splash screen, extending BasePresenter and implemented by
 * SplashPresenter.
 */
package com.midero.phucxuyen.screen.splash;

import android.app.Activity;
import android.content.Context;

import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SplashView2 extends BasePresenter {

    void initApiService(@NotNull Context context, @Nullable String apiKey, @Nullable String serviceDomain);

    void requestLocation(@NotNull Activity activity);

    /**
     * code is the request code handed to the permission request; the settings check and updates
     * follow only when PermissionHelper returns true.
     */
    void requestLocationWithCode(@NotNull Activity activity, int code);

    void checkLocationSettings(@NotNull Activity activity);

    void onSplashAnimationFinished();

    void loadProvince(@NotNull String province);

    void clearLocationData();

    void showLoginScreen();

    void showMainScreen();

    void showNetworkError();

    void saveCurrentProvince();

    void resolveAddressFromLocation();

    /**
     * In SplashPresenter this disposes every subscription and releases the location helper.
     */
    void onDestroy();
}
