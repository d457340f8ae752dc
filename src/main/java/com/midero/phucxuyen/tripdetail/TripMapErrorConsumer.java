/*
 * Error consumer for the add-to-blacklist request: it shows the failure with the throwable's
 * message and the request-failed code from ErrorCodes.
 */
package com.midero.phucxuyen.tripdetail;

import com.midero.phucxuyen.constant.ErrorCodes;

import io.reactivex.functions.Consumer;

final class TripMapErrorConsumer implements Consumer<Throwable> {

    final TripDetailPresenterImpl presenter;
    final String message;

    TripMapErrorConsumer(TripDetailPresenterImpl presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void accept(Throwable it) {
        presenter.getView().displayAddToBlacklistFailed(it.getMessage(), Integer.valueOf(ErrorCodes.INSTANCE.getRequestFailedCode()));
    }
}
