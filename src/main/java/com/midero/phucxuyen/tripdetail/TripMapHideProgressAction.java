/*
 * Action whose run calls showLoading on the given presenter's view.
 */
package com.midero.phucxuyen.tripdetail;

import io.reactivex.functions.Action;

final class TripMapHideProgressAction implements Action {

    final TripDetailPresenterImpl presenter;

    TripMapHideProgressAction(TripDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.getView().showLoading();
    }
}
