/*
 * Hides the change-password progress. It is used as the doFinally step, so it runs whether the
 * request succeeds, fails or is disposed.
 */
package com.midero.phucxuyen.changepassword;

final class HideProgressAction implements io.reactivex.functions.Action {
    final ChangePasswordPresenter presenter;

    HideProgressAction(ChangePasswordPresenter changePasswordPresenter) {
        this.presenter = changePasswordPresenter;
    }

    @Override
    public final void run() {
        this.presenter.getView().hideProgress();
    }
}
