/*
 * Presenter contract for the notification detail screen; it adds nothing to BasePresenter.
 */
package com.midero.phucxuyen.notifdetail;

import com.midero.phucxuyen.base.BasePresenter;

public interface NotificationDetailPresenter extends BasePresenter {
}
