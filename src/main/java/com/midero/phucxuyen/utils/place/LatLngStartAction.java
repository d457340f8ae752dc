package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Action;

/**
 * One shared stateless instance; the end of a place lookup is only logged.
 */
final class LatLngStartAction implements Action {
    public static final LatLngStartAction instance = new LatLngStartAction();

    @Override
    public final void run() {
        DebugLog.INSTANCE.debug("getLatLng: done");
    }
}
