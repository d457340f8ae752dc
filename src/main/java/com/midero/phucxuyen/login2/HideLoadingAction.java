/*
 * Given to doFinally on the password-reset stream. When the stream succeeds, fails or is disposed,
 * it calls the view's showLoading.
 */
package com.midero.phucxuyen.login2;

import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {
    final LoginPresenterImpl presenter;

    HideLoadingAction(LoginPresenterImpl loginPresenterImpl) {
        this.presenter = loginPresenterImpl;
    }

    @Override
    public final void run() {
        ((LoginView) this.presenter.getView()).showLoading();
    }
}
