/*
 * Send button handler that calls the same fragment send path as the keyboard send action.
 */
package com.midero.phucxuyen.chat;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
    final ChatFragment fragment;

    SendClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment.sendMessage(fragment);
    }
}
