/*
 * Timer callback from MessagesConsumer that ignores the tick value and scrolls the chat view to
 * the stored position, which is 0 for the first page.
 */
package com.midero.phucxuyen.chat;

import io.reactivex.functions.Consumer;

final class ScrollToTopConsumer implements Consumer<Long> {
    final int position;
    final MessagesConsumer parent;

    ScrollToTopConsumer(int position, MessagesConsumer parent) {
        this.position = position;
        this.parent = parent;
    }

    @Override
    public final void accept(Long tick) {
        this.parent.presenter.getView().scrollToPosition(this.position);
    }
}
