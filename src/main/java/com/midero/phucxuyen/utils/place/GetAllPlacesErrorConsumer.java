package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

/**
 * A failed request for the saved places reaches the listener as requestFailedCode with the error's
 * message.
 */
final class GetAllPlacesErrorConsumer implements Consumer<Throwable> {
    final PlaceInteractorImpl.IGetAllPlacesFromServerListener listener;

    GetAllPlacesErrorConsumer(PlaceInteractorImpl.IGetAllPlacesFromServerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
        listener.onError(ErrorCodes.INSTANCE.getRequestFailedCode(), message);
    }
}
