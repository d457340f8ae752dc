/*
 * doFinally step of the history request, which calls the view's showLoading after success, error
 * or disposal.
 */
package com.midero.phucxuyen.chat;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {
    final ChatPresenterImpl presenter;

    HideLoadingAction(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.getView().showLoading();
    }
}
