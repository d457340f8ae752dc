/*
 * An RxJava Action that, when run, calls showLoading on the presenter's view and does nothing
 * else.
 */
package com.midero.phucxuyen.searchplace;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {

    final SearchPlacePresenter presenter;

    HideLoadingAction(SearchPlacePresenter searchPlacePresenter) {
        super();
        presenter = searchPlacePresenter;
    }

    @Override
    public final void run() {
        presenter.getView().showLoading();
    }
}
