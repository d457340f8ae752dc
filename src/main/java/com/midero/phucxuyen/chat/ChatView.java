/*
 * View side of the chat screen: scrolling the message list and closing the chat.
 */
package com.midero.phucxuyen.chat;

import com.midero.phucxuyen.base.BaseView;

public interface ChatView extends BaseView<ChatPresenter> {

    void scrollToPosition(int position);

    void closeChat();
}
