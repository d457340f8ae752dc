package com.midero.phucxuyen.screen.mainactivity;

import io.reactivex.functions.Action;

/**
 * Shared stateless Action whose run does nothing; used in the last-trip request of checkAppVersion.
 */
final class LastTripAction implements Action {
    public static final LastTripAction INSTANCE = new LastTripAction();

    LastTripAction() {
    }

    @Override
    public final void run() {
    }
}
