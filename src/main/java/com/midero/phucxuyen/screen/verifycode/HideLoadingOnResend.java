/*
 * doFinally action for the resend request. Once the stream completes, fails or is disposed, it
 * calls showLoading on the presenter's view.
 */
package com.midero.phucxuyen.screen.verifycode;

import io.reactivex.functions.Action;

final class HideLoadingOnResend implements Action {

    final VerifyCodePresenter presenter;

    HideLoadingOnResend(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.getView().showLoading();
    }
}
