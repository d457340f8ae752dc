package com.midero.phucxuyen.model.interactor.ratedriver;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

/**
 * Handler for thrown errors: it logs the message and passes the failure to onError as
 * requestFailedCode.
 */
final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    final RateDriverInteractorImpl.IRateDriverInteractorImpl interactor;

    ErrorLogConsumer(RateDriverInteractorImpl.IRateDriverInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug( message);
        }
        interactor.onError(ErrorCodes.INSTANCE.getRequestFailedCode(), message);

    }
}
