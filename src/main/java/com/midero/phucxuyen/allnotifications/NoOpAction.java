/*
 * An action that does nothing, used as the delete request's doFinally step.
 */
package com.midero.phucxuyen.allnotifications;

import io.reactivex.functions.Action;

final class NoOpAction implements Action {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {

    }
}
