/*
 * RxJava Action that does nothing, shared through one instance wherever a callback must be
 * supplied.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.functions.Action;

final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
