package com.midero.phucxuyen.account;

import com.midero.phucxuyen.apihelper.model.PasswordChangeResult;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DataManager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * On success == 1 it calls refreshLinksAfterFacebookUnlink and removes the stored Facebook id. A
 * null success counts as failure.
 */
final class PasswordResultConsumer<T> implements Consumer<ApiResponse<PasswordChangeResult>> {
    final AccountPresenter presenter;

    PasswordResultConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<PasswordChangeResult> response) {
        Integer status;
        if ((status = response.getSuccess()) == null || status != 1) {
            DetailView view = presenter.getView();
            int errorCode;
            // A failure without an error code is shown with error code 0.
            if ((status = response.getErrorCode()) == null) {
                status = 0;
            }

            errorCode = status;
            view.showMessageWithText(errorCode, response.getMessage());
        } else {
            presenter.getView().refreshLinksAfterFacebookUnlink();
            DataManager prefs = presenter.getPrefs();
            if (prefs != null) {
                prefs.removeFacebookId();
            }
        }
    }
}
