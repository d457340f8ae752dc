/*
 * Callbacks the driver-info presenter uses on its screen: opening the dialer with a number,
 * toggling progress, and leaving.
 */
package com.midero.phucxuyen.driverinfo;

import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface DriverInfoView extends BaseView<DriverInfoPresenterContract> {

    void showDialer(@NotNull String phoneNumber);

    void setProgressVisible(boolean isVisible);

    void goBack();
}
