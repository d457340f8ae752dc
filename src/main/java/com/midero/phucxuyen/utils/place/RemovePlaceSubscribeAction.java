package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Action;

/**
 * One shared stateless instance; the end of a removal is only logged.
 */
final class RemovePlaceSubscribeAction implements Action {
    public static final RemovePlaceSubscribeAction instance = new RemovePlaceSubscribeAction();

    @Override
    public final void run() {
        DebugLog.INSTANCE.debug("removePlace: done");
    }
}
