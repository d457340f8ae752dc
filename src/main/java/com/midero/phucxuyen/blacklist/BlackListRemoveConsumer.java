/*
 * Handles the server reply to a driver removal. A success flag of 1 tells the view to remove the
 * row at the position captured when the request was sent; otherwise the error code, which may be
 * null, and the message go to the view.
 */
package com.midero.phucxuyen.blacklist;

import com.midero.phucxuyen.apihelper.model.RemoveBlackListResponse;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

final class BlackListRemoveConsumer<T> implements Consumer<ApiResponse<RemoveBlackListResponse>> {
    final BlackListPresenter presenter;
    final int position;

    BlackListRemoveConsumer(BlackListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void accept(ApiResponse<RemoveBlackListResponse> it) {
        Integer success = it.getSuccess();
        if (success != null && success == 1) {
            presenter.getView().removeItem(this.position);
        } else {
            presenter.getView().showError(it.getErrorCode(), it.getMessage());
        }
    }
}
