/*
 * Handles a finished blacklist load: a success flag of 1 passes the data to the view, and
 * otherwise an error code, when present, is shown with the server message. A failed response with
 * a null error code shows nothing.
 */
package com.midero.phucxuyen.blacklist;

import com.midero.phucxuyen.apihelper.model.GetBlackListResponse;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

final class BlackListLoadConsumer<T> implements Consumer<ApiResponse<GetBlackListResponse>> {
    final BlackListPresenter presenter;

    BlackListLoadConsumer(BlackListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<GetBlackListResponse> it) {
        Integer success = it.getSuccess();
        if (success != null && success == 1) {
            presenter.getView().showBlackList(it.getData());
        } else {
            Integer errorCode = it.getErrorCode();
            if (errorCode != null) {
                int code = errorCode.intValue();
                presenter.getView().showError(code, it.getMessage());
            }

        }
    }
}
