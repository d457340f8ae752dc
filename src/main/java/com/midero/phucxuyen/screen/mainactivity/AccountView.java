/*
 * Declares what an AccountPresenter asks of its screen: progress display, errors by code or by
 * text, socket connection state, login and session outcomes, booking availability, and profile
 * display, where the name and avatar may each be null.
 */
package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AccountView extends BaseView<AccountPresenter> {
    void checkResumeTrip();

    void hideProgress();

    boolean isViewActive();

    void logout();

    void onLoggedInElsewhere();

    void openMainScreen();

    void refreshData();

    void setBookingEnabled(boolean enabled);

    void showDisconnected();

    void showErrorCode(int errorCode);

    void showErrorMessage(@NotNull String errorMessage);

    void showLoginScreen();

    void showProgress();

    void showSocketConnected();

    void showSocketConnecting();

    void showUpdateRequired();

    void updateUserInfo(@Nullable String fullName, @Nullable String avatar);
}
