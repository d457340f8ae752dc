/*
 * An action given to doFinally on the trip detail request, so the presenter view's showLoading
 * runs once that stream ends in any way.
 */
package com.midero.phucxuyen.history;

import io.reactivex.functions.Action;

final class HideProgressAction implements Action {

    HideProgressAction(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.getView().showLoading();
    }

    final HistoryPresenterImpl presenter;
}
