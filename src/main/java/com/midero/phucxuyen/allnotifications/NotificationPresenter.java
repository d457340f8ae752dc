/*
 * Contract the notifications screen uses to ask for the list, a refresh, one notification's detail
 * or a deletion, and to release its requests when it closes.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.base.BasePresenter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationPresenter extends BasePresenter {

    void refreshAllNotifications(int notificationId, int notificationPage, @NotNull String customerId);

    void loadAllNotifications(int notificationId, int notificationPage, @Nullable String customerId);

    /**
     * size is used by the implementation as the row position reported back with the result.
     */
    void loadNotificationDetail(int notificationId, @Nullable String customerId, int size);

    /**
     * size is used as the row position that the view removes once the delete succeeds.
     */
    void deleteNotification(int notificationId, @Nullable String customerId, int size);

    void onDestroy();
}
