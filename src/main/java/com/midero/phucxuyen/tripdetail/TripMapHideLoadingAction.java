/*
 * Action that, when run, calls showLoading on the view of the presenter passed in.
 */
package com.midero.phucxuyen.tripdetail;

import io.reactivex.functions.Action;

final class TripMapHideLoadingAction implements Action {
    final TripDetailPresenterImpl presenter;
    final String message;

    TripMapHideLoadingAction(TripDetailPresenterImpl presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void run() {
        presenter.getView().showLoading();
    }
}
