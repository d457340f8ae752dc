/*
 * RxJava Action with an empty body, kept as one shared instance for callbacks that must be
 * supplied but need no work.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.functions.Action;

final class NoOpCompletion implements Action {
    public static final NoOpCompletion INSTANCE = new NoOpCompletion();

    @Override
    public final void run() {
    }
}
