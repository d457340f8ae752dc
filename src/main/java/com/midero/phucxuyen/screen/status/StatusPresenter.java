package com.midero.phucxuyen.screen.status;

import com.midero.phucxuyen.base.BasePresenterImpl;

import g.l.b.I;

public final class StatusPresenter extends BasePresenterImpl<StatusMvpView> implements StatusView{
    public StatusPresenter(@k.c.a.d_2 StatusMvpView view) {
        super(view);
        I.f(view, "view");
    }

    @Override
    public void setStatus(int status) {
        // Status is used directly as the progress message id, with no translation.
        getView().showProgress(status);
    }

    @Override
    public void clearStatus() {
        // Always hides progress, regardless of which status was last set.
        getView().hideProgress();
    }
}
