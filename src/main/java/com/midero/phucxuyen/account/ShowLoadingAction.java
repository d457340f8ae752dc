/*
 * RxJava Action that fetches the presenter's DetailView on each run and calls showLoading on it.
 */
package com.midero.phucxuyen.account;

import io.reactivex.functions.Action;

final class ShowLoadingAction implements Action {
    final AccountPresenter presenter;

    ShowLoadingAction(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        DetailView view = this.presenter.getView();
        view.showLoading();
    }
}
