/*
 * Handles the add-to-blacklist response: success of exactly 1 reports success, anything else
 * reports the failure with the server's message and code, and the add button is then shown again
 * except for one error code.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.apihelper.model.EmptyPlaceholder;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.functions.Consumer;

final class TripMapResultConsumer implements Consumer<ApiResponse<EmptyPlaceholder>> {
    final TripDetailPresenterImpl presenter;
    final String message;

    TripMapResultConsumer(TripDetailPresenterImpl presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void accept(ApiResponse<EmptyPlaceholder> response) {
        Integer success;
        // A null success counts as a failure.
        if ((success = response.getSuccess()) != null && success == 1) {
            this.presenter.getView().displayAddToBlacklistSuccessed();
        } else {
            this.presenter.getView().displayAddToBlacklistFailed(response.getMessage(), response.getErrorCode());
            Integer errorCode = response.getErrorCode();
            int specialCode = ErrorCodes.INSTANCE.getAlreadyInBlackListCode();
            // The button stays disabled only for the special error code
            if (errorCode == null || errorCode != specialCode) {
                this.presenter.getView().showButtonAddToBlacklist(true);
                return;
            }
        }

        this.presenter.getView().showButtonAddToBlacklist(false);
    }
}
