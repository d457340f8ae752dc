package com.midero.phucxuyen.account;

import com.midero.phucxuyen.apihelper.model.AccountUpdateResult;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only success == 1 leads to refreshLinksAfterGoogleLink. Any other value shows the server
 * message.
 */
final class AccountResultConsumer<T> implements Consumer<ApiResponse<AccountUpdateResult>> {
    final AccountPresenter presenter;

    AccountResultConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<AccountUpdateResult> response) {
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
            presenter.getView().refreshLinksAfterGoogleLink();
        }
    }
}
