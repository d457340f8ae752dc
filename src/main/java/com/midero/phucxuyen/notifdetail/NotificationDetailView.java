/*
 * View contract for the notification detail screen, adding nothing to BaseView.
 */
package com.midero.phucxuyen.notifdetail;

import com.midero.phucxuyen.base.BaseView;

public interface NotificationDetailView extends BaseView<NotificationDetailPresenter> {
}
