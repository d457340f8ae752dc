/*
 * Stateless RxJava Action, shared through INSTANCE, that writes a fixed "doFinally" line to
 * DebugLog each time it runs.
 */
package com.midero.phucxuyen.signup2;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Action;

final class LogFinallyAction implements Action {

    public static final LogFinallyAction INSTANCE = new LogFinallyAction();

    LogFinallyAction() {
    }

    @Override
    public final void run() {
        DebugLog.INSTANCE.debug("doFinally");
    }

}
