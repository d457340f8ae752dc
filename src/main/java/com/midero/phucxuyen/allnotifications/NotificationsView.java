package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.apihelper.model.AllNotificationResponse;
import com.midero.phucxuyen.apihelper.model.NotificationDetailResponse;
import com.midero.phucxuyen.base.BaseView;
import org.jetbrains.annotations.NotNull;

/**
 * Screen callbacks the notification presenter uses to toggle refreshing and to show the list, one
 * detail, or the removal of a row.
 */
public interface NotificationsView extends BaseView<NotificationPresenter> {


    void startRefreshing();

    void stopRefreshing();

    void showNotificationList(@NotNull AllNotificationResponse allNotificationResponse);

    /**
     * position is the row index the presenter was given when the detail request started.
     */
    void showNotificationDetail(@NotNull NotificationDetailResponse detailResponse, int position);

    /**
     * Called only after the server confirms the delete with a success flag of 1.
     */
    void removeNotificationAt(int position);
}
