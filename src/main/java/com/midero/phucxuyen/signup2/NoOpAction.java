/*
 * Stateless RxJava Action, shared through INSTANCE, whose run does nothing.
 */
package com.midero.phucxuyen.signup2;

import io.reactivex.functions.Action;

final class NoOpAction implements Action {

    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
    }

    @Override
    public final void run() {
    }

}
