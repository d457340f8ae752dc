/*
 * Operations the blacklist view calls on its presenter: loading the list, confirming and removing
 * one driver, and releasing work on destroy.
 */
package com.midero.phucxuyen.blacklist;

import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.Nullable;

public interface IBlackListPresenter extends BasePresenter {
    void loadBlackList();

    void showEmptyBlackList();

    void showRemoveConfirm(int position, @Nullable String driveridremove);

    void removeBlackDriver(int position, @Nullable String driverId);

    void onDestroy();
}
