/*
 * Rx action that runs when the change-password stream ends by any route and calls the presenter's
 * view showLoading.
 */
package com.midero.phucxuyen.changepassword2;

final class HideProgressAction implements io.reactivex.functions.Action {
    final ChangePasswordPresenterImpl presenter;

    HideProgressAction(ChangePasswordPresenterImpl changePasswordPresenterImpl) {
        this.presenter = changePasswordPresenterImpl;
    }

    @Override
    public final void run() {
        presenter.getView().showLoading();
    }
}
