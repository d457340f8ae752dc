/*
 * Shared RxJava Action that logs "doFinally". The terms request runs it after that request
 * succeeds, fails or is disposed.
 */
package com.midero.phucxuyen.signup;

import com.midero.phucxuyen.utils.DebugLog;

final class FinallyLogAction implements io.reactivex.functions.Action {
    public static final FinallyLogAction INSTANCE;

    @Override
    public final void run() {
        DebugLog.INSTANCE.debug("doFinally");
    }

    static {
        FinallyLogAction action = new FinallyLogAction();
        INSTANCE = action;
    }
}
