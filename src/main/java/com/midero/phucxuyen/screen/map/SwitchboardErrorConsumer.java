/*
 * Shared reactive error handler that logs the throwable's message after a fixed label. A null
 * message is logged as the text null.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DebugLog;

final class SwitchboardErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final SwitchboardErrorConsumer INSTANCE = new SwitchboardErrorConsumer<>();

    SwitchboardErrorConsumer() {
    }

    @Override
    public final void accept(Throwable e) {
        DebugLog.INSTANCE.debug("checkAndShowButtonCallSwitchboard: " + e.getMessage());
    }
}
