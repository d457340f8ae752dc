/*
 * Runs through doFinally when a redirect stream ends by success, error or disposal, dropping the
 * presenter's ApiService and keeping provinceResolved true so the guarded paths start no new
 * redirect.
 */
package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.apihelper.ApiService;

import io.reactivex.functions.Action;

final class ResetServiceAction implements Action {
    final SplashPresenter presenter;

    ResetServiceAction(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.setApiService((ApiService) null);
        SplashPresenter.setProvinceResolved(this.presenter, true);
    }
}
