/*
 * Records a rebooking failure as a custom analytics event named rebookingException, with the
 * message under key msg. Errors without a message are not recorded.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.AnswersLogger;

import io.reactivex.functions.Consumer;

final class RebookErrorConsumer<T> implements Consumer<Throwable> {
    public static final RebookErrorConsumer INSTANCE = new RebookErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        String message = error.getMessage();
        if (message != null) AnswersLogger.instance.logCustomEvent("rebookingException", "msg", message);
    }
}
