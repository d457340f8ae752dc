/*
 * Runs when the list request ends in any way, calling showLoading and then stopRefreshing, which
 * ends the refreshing state that refreshAllNotifications starts.
 */
package com.midero.phucxuyen.allnotifications;

import io.reactivex.functions.Action;

final class LoadAllFinishedAction implements Action {

    final NotificationListPresenter presenter;

    LoadAllFinishedAction(NotificationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.getView().showLoading();
        presenter.getView().stopRefreshing();
    }
}
