/*
 * Turns a tapped quick reply into an outgoing chat message, built from the reply at the tapped
 * index. It is shown at the top of the list and then sent over the socket, in the same steps as a
 * typed message.
 */
package com.midero.phucxuyen.chat;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.MessageChat;

public final class QuickReplyClickListener implements QuickReplyAdapter.OnQuickReplyClickListener {
    final ChatPresenterImpl presenter;

    QuickReplyClickListener(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onQuickReplyClick(int pos) {
        // pos must be a valid index into the adapter's replies. The reply's id goes in the first
        // argument, where typed messages pass null.
        MessageChat messageChat = new MessageChat(ChatPresenterImpl.accessQuickReplyAdapter(presenter).getQuickReplies().get(pos).getId(),
                1, ChatPresenterImpl.accessQuickReplyAdapter(presenter).getQuickReplies().get(pos).getText(), 0,
                System.currentTimeMillis(), null, null);
        ChatPresenterImpl.accessPrependMessage(presenter, messageChat);
        MideroApplication.Companion.getInstance().getSocketManager().sendMessage(messageChat);
    }
}
