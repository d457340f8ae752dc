/*
 * Success callback of the history request. It appends a page to the end of the presenter's list,
 * redraws the adapter and, for the first page, schedules a delayed scroll to the top. A success
 * flag other than 1, or an empty page, sets finished, so loadMessages stops requesting. It reaches
 * the presenter's state only through the static accessors.
 */
package com.midero.phucxuyen.chat;

import com.midero.phucxuyen.apihelper.model.ListResponse;
import com.midero.phucxuyen.apihelper.model.MessageChat;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

final class MessagesConsumer implements Consumer<ApiResponse<ListResponse>> {
    final ChatPresenterImpl presenter;

    MessagesConsumer(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<ListResponse> response) {
        if (response.getSuccess() != null && response.getSuccess() == 1) {
            ListResponse listResponse = response.getData();
            List<MessageChat> messageList = listResponse.getList();
            // A missing list keeps paging open; only an empty page or a failed response ends it
            if (messageList == null) {
                return;
            }
            if (!messageList.isEmpty()) {
                // The starting index of the new rows is used only for the first page, where it is
                // reset to 0.
                int position = ChatPresenterImpl.accessMessages(presenter).size();
                for (MessageChat msg : messageList) {
                    // Clears any error code on loaded history so that no loaded row carries a
                    // non-zero error code.
                    msg.setErrorCode(0);
                    ChatPresenterImpl.accessMessages(presenter).add(msg);
                }
                ChatPresenterImpl.accessAdapter(presenter).notifyDataSetChanged();
                DebugLog.INSTANCE.debug("page " + ChatPresenterImpl.accessPage(presenter));
                // page was already incremented when the request was sent, so 1 here means the
                // reply to page 0. For example, the first loadMessages sends 0 and leaves page at
                // 1, so this branch schedules the scroll.
                if (ChatPresenterImpl.accessPage(presenter) == 1) {
                    position = 0;
                    // The 500 ms timer is added to the presenter's disposables, so onDestroy
                    // cancels a pending scroll. Its tick is delivered on the main thread.
                    ChatPresenterImpl.accessDisposables(presenter).add(Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScrollToTopConsumer(position, this)));
                }
                return;
            }
        }
        // Reached when the success flag is null or not 1, or when the list is empty.
        ChatPresenterImpl.accessSetFinished(presenter, true);
    }
}
