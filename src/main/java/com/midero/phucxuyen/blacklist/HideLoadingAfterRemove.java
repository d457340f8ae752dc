/*
 * Turns the view's loading state off once a driver removal ends in success, error or disposal.
 */
package com.midero.phucxuyen.blacklist;

import io.reactivex.functions.Action;

/*removeBlackDriver*/
final class HideLoadingAfterRemove implements Action {
    final BlackListPresenter presenter;

    HideLoadingAfterRemove(BlackListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.getView().setLoading(false);
    }
}
