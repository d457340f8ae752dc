package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The main screen (MainActivity) as its presenter and its fragments see it: the drawer, the
 * status bar, the socket notice, the profile header and the ways out of the screen.
 */
public interface MainView extends BaseView<MainPresenter> {
    void closeDrawerLayout();

    void openDrawerLayout();

    boolean drawerLayoutIsOpened();

    void setTransparentStatusbar();

    void keepScreenOn(boolean keep);

    void setSelectNavigationView(int position);

    void displayProfileInfo(@Nullable String fullName, @Nullable String avatar);

    void displayNotifySocketConnected();

    void displayNotifySocketConnecting();

    void displayNotifySocketDisconnected();

    void displayServerBusy(@NotNull String errorMessage);

    void displaySessionExpired();

    void reLogin();

    void showDialogUpdateApp();

    void transToFragmentMap();

    void transToFragmentSignIn();

    void transToStartActivity();

    void startGettingListDrivers();

    boolean isViewActive();

    void hideProgress();

    void showError(int errorCode, @Nullable String serverMsg);
}
