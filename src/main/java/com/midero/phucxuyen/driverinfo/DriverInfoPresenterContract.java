/*
 * Actions the driver-info screen asks of its presenter: toggling progress, calling the driver, and
 * teardown.
 */
package com.midero.phucxuyen.driverinfo;

import com.midero.phucxuyen.base.BasePresenter;

public interface DriverInfoPresenterContract extends BasePresenter {
    void setProgressVisible(boolean isVisible);

    void call();

    void onDestroy();
}
