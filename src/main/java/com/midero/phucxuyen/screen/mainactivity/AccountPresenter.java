package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.base.BasePresenter;

/**
 * What the main screen asks of its presenter (MainPresenter): the stored session and profile, the
 * app version check that chooses the start flow, and the clean-up when the screen goes.
 */
public interface AccountPresenter extends BasePresenter {
    boolean isViewActive();

    void checkResumeTrip();

    void showProgress();

    void hideProgress();

    void logoutFacebook();

    void clearUserData();

    void showErrorCode(int errorCode);

    void showErrorMessage(@org.jetbrains.annotations.NotNull String errorMessage);

    void saveSession();

    void loadUserInfo();

    void checkAppVersion(int versionCode);

    void refreshData();

    void onDestroy();

    void logout();
}
