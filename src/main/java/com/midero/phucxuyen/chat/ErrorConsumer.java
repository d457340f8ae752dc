/*
 * Error callback of the history request; it shows the error text with code -1. It leaves finished
 * unset, so the next loadMessages tries the following page.
 */
package com.midero.phucxuyen.chat;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer<Throwable> {
    final ChatPresenterImpl presenter;

    ErrorConsumer(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable error) {
        this.presenter.getView().showMessageWithText(-1, error.getMessage());
    }
}
