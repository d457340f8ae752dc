/*
 * Runs once the detail request ends, whether by success, error or disposal, and calls the view's
 * showLoading.
 */
package com.midero.phucxuyen.allnotifications;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {

    final NotificationListPresenter presenter;

    HideLoadingAction(NotificationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.getView().showLoading();
    }
}
