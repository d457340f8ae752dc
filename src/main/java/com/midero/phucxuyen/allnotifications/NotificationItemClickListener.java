/*
 * Handles a tap on a notification row. It reads the row's notify id from the fragment's list and
 * asks the presenter to load that notification's detail with the app token. It also passes the row
 * position, which the fragment uses to mark the row as seen.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.adapter.AllNotificationAdapter;
import com.midero.phucxuyen.apihelper.model.AllNotificationResponse;

public final class NotificationItemClickListener implements AllNotificationAdapter.OnItemClickListener {
    final FragmentAllNotifications fragment;

    @Override
    public void onItemClick(int position) {
        NotificationPresenter presenter = this.fragment.getPresenter2();
        // The adapter was built over this same arrNotifications list, so the clicked position
        // indexes it directly.
        int notifyId = ((AllNotificationResponse.Notify_history)FragmentAllNotifications.getArrNotifications(this.fragment).get(position)).getNotifyId();
        MideroApplication application = MideroApplication.Companion.getInstance();
        presenter.loadNotificationDetail(notifyId, application.getToken(), position);
    }

    NotificationItemClickListener(FragmentAllNotifications paramFragmentAllNotifications) {
        fragment = paramFragmentAllNotifications;
    }
}
