/*
 * Snackbar callback for a notification removed by a swipe. Undo reinserts the saved item at its
 * old index and tells the adapter. Dismissal sends the delete request through the presenter with
 * the notify id, app token and the old position.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.adapter.AllNotificationAdapter;
import com.midero.phucxuyen.apihelper.model.AllNotificationResponse;
import com.midero.phucxuyen.utils.SnackbarUtils;

public final class UndoDeleteCallback implements SnackbarUtils.ISnackbarUtils {
    final SwipeToDeleteCallback parent;
    final int position;
    final AllNotificationResponse.Notify_history notification;

    @Override
    public void onAction() {
        // The index is the one captured at swipe time.
        FragmentAllNotifications.getArrNotifications(parent.fragment).add(position, notification);
        AllNotificationAdapter adapter = FragmentAllNotifications.getAllNotificationAdapter(parent.fragment);
        // Only the insertion is reported to the adapter; rows after it are not rebound here.
        adapter.notifyItemInserted(position);
    }

    @Override
    public void onDismiss() {
        NotificationPresenter presenter = this.parent.fragment.getPresenter2();
        int notifyId = this.notification.getNotifyId();
        MideroApplication application = MideroApplication.Companion.getInstance();
        presenter.deleteNotification(notifyId, application.getToken(), this.position);
    }

    UndoDeleteCallback(SwipeToDeleteCallback parent, int position, AllNotificationResponse.Notify_history notification) {
        this.parent = parent;
        this.position = position;
        this.notification = notification;
    }
}
