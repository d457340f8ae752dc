/*
 * doFinally action for the activation request. Once the stream completes, fails or is disposed, it
 * calls showLoading on the presenter's view.
 */
package com.midero.phucxuyen.screen.verifycode;

import io.reactivex.functions.Action;

final class HideLoadingOnVerify implements Action {

    final VerifyCodePresenter presenter;

    HideLoadingOnVerify(VerifyCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.getView().showLoading();
    }
}
