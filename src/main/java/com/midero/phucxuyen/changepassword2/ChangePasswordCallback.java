/*
 * Delivers the result of a queued reset-password request to the presenter's view: success shows
 * the reset confirmation, an error passes its code and message through, and completion calls the
 * view's showLoading.
 */
package com.midero.phucxuyen.changepassword2;

import com.midero.phucxuyen.apihelper.BaseCallback;
import com.midero.phucxuyen.apihelper.model.EmptyHolderC;

import org.jetbrains.annotations.Nullable;

public final class ChangePasswordCallback extends BaseCallback<EmptyHolderC> {
    /**
     * Presenter whose view receives every outcome; it is set once by the constructor.
     */
    final ChangePasswordPresenterImpl presenter;

    @Override
    public void onSuccess(@Nullable EmptyHolderC changePasswordResult) {
        presenter.getView().showResetSuccess();
    }

    @Override
    public void onError(int code, @Nullable String message) {
        presenter.getView().showMessageWithText(code, message);
    }

    @Override
    public void onFinished() {
        presenter.getView().showLoading();
    }

    ChangePasswordCallback(ChangePasswordPresenterImpl changePasswordPresenterImpl) {
        super();
        this.presenter = changePasswordPresenterImpl;
    }
}
