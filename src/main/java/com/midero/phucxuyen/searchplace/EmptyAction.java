/*
 * An Action that does nothing; the single shared INSTANCE can be passed wherever RxJava needs an
 * Action.
 */
package com.midero.phucxuyen.searchplace;

import io.reactivex.functions.Action;

final class EmptyAction implements Action {

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
