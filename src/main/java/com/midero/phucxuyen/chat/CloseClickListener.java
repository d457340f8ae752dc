/*
 * Close button handler that gets the chat view from the fragment and calls closeChat, as trip-end
 * events also do.
 */
package com.midero.phucxuyen.chat;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ChatFragment fragment;

    CloseClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment.getChatView(this.fragment).closeChat();
    }
}
