/*
 * Sends the typed message when the keyboard's send action fires.
 */
package com.midero.phucxuyen.chat;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    final ChatFragment fragment;

    EditorActionListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            ChatFragment.sendMessage(this.fragment);
        }
        // Returns true for every action, including those other than send, so the editor does no
        // default handling of its own.
        return true;
    }
}
