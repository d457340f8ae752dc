package com.midero.phucxuyen.screen.status;

import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards status calls to the view: setStatus shows progress, clearStatus hides it.
 */
public final class StatusPresenter extends BasePresenterImpl<StatusMvpView> implements StatusView{
    public StatusPresenter(@org.jetbrains.annotations.NotNull StatusMvpView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public void setStatus(int status) {
        // The status int is handed unchanged to the view as its progress message id.
        getView().showProgress(status);
    }

    @Override
    public void clearStatus() {
        // Hides whatever progress setStatus last showed; it has no effect on the status value.
        getView().hideProgress();
    }
}
