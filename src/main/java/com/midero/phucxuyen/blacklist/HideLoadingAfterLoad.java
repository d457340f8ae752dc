/*
 * Turns the view's loading state off once a blacklist load ends in success, error or disposal.
 */
package com.midero.phucxuyen.blacklist;

import io.reactivex.functions.Action;

/*loadBlackList*/
final class HideLoadingAfterLoad implements Action {
    final BlackListPresenter presenter;

    HideLoadingAfterLoad(BlackListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.getView().setLoading(false);
    }
}
