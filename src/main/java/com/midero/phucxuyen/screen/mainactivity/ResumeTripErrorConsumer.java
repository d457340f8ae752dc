/*
 * Logs the failure message of the resume-trip request. A throwable with a null message is dropped
 * without a log line, and the view gets no call.
 */
package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class ResumeTripErrorConsumer<T> implements Consumer<Throwable> {
    public static final ResumeTripErrorConsumer INSTANCE = new ResumeTripErrorConsumer<>();

    ResumeTripErrorConsumer() {
    }

    @Override
    public final void accept(Throwable re) {
        String msg = re.getMessage();
        if (msg != null) {
            DebugLog.INSTANCE.debug(msg);
        }
    }
}
