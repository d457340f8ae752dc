package com.midero.phucxuyen.account;

import com.midero.phucxuyen.apihelper.model.UnlinkResult;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DataManager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * On success == 1 it calls refreshLinksAfterGoogleUnlink and removes the stored Google id. A null
 * success counts as failure.
 */
final class UnlinkResultConsumer<T> implements Consumer<ApiResponse<UnlinkResult>> {
    final AccountPresenter presenter;

    UnlinkResultConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<UnlinkResult> response) {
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
            presenter.getView().refreshLinksAfterGoogleUnlink();
            DataManager prefs = presenter.getPrefs();
            if (prefs != null) {
                prefs.removeGoogleId();
            }
        }
    }
}
