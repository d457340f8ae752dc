/*
 * Contract between the chat screen and its presenter: quick-reply data and adapters, paged history
 * loading, outgoing messages, phone dialing, and teardown through onDestroy.
 */
package com.midero.phucxuyen.chat;

import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.base.BasePresenter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ChatPresenter extends BasePresenter {

    @NotNull
    List<AppConfig.QuickReply> getQuickReplies();

    void loadMessages();

    @NotNull
    ListMessagesAdapter getAdapter();

    void callPhone(@NotNull String phoneNumber);

    void sendMessage(@NotNull String msg);

    void onDestroy();

    @NotNull
    QuickReplyAdapter getQuickReplyAdapter();
}
