/*
 * An action given to doFinally on the history page request, so the presenter view's showLoading
 * runs once that stream ends, whether it succeeds, fails or is disposed.
 */
package com.midero.phucxuyen.history;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {

    HideLoadingAction(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.getView().showLoading();
    }

    final HistoryPresenterImpl presenter;
}
