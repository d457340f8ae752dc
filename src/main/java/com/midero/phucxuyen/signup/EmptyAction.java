/*
 * Shared, stateless RxJava Action that does nothing, used where a doFinally step needs a callback.
 */
package com.midero.phucxuyen.signup;

final class EmptyAction implements io.reactivex.functions.Action {
    public static final EmptyAction INSTANCE;

    @Override
    public final void run() {
    }

    static {
        EmptyAction action = new EmptyAction();
        INSTANCE = action;
    }
}
