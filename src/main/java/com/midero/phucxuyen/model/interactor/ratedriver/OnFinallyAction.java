/*
 * RxJava action that calls onFinish on the rate-driver listener; attached through doFinally, so it
 * runs after success, error or disposal.
 */
package com.midero.phucxuyen.model.interactor.ratedriver;

import io.reactivex.functions.Action;

final class OnFinallyAction implements Action {
    final RateDriverInteractorImpl.IRateDriverInteractorImpl interactor;

    OnFinallyAction(RateDriverInteractorImpl.IRateDriverInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.onFinish();
    }
}
