/*
 * RxJava Action that, when run, calls showLoading on the presenter's view; in SignUpV2Fragment
 * that dismisses the shared progress dialog.
 */
package com.midero.phucxuyen.signup2;

import io.reactivex.functions.Action;

final class HideProgressAction implements Action {

    final SignUpV2Presenter presenter;

    HideProgressAction(SignUpV2Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.getView().showLoading();
    }

}
