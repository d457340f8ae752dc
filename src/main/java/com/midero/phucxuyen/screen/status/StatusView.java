/*
 * Presenter contract to set and clear a status, implemented by StatusPresenter.
 */
package com.midero.phucxuyen.screen.status;

import com.midero.phucxuyen.base.BasePresenter;

public interface StatusView extends BasePresenter {
    void setStatus(int status);
    void clearStatus();
}
