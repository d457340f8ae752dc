/*
 * Shared no-op Action; checkResumeTrip passes it to doFinally, so nothing runs when the request
 * ends.
 */
package com.midero.phucxuyen.screen.mainactivity;

import io.reactivex.functions.Action;

final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
    }

    @Override
    public final void run() {
    }
}
