/*
 * Action that the forgot-password stream runs through doFinally. After success, error or disposal,
 * it calls showLoading on the presenter's view.
 */
package com.midero.phucxuyen.login3;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {
   final  LoginPresenterImpl presenter;

    HideLoadingAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.getView().showLoading();
    }
}
