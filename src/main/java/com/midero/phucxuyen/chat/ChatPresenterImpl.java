/*
 * Drives the chat screen around one message list: new messages go in at index 0, and history pages
 * from the API are appended at the end. Outgoing text and quick replies are shown locally first
 * and then handed to the socket manager. Incoming socket messages arrive as EventBus events on the
 * main thread. Events with type code 1 update the local message that has the same sequence number,
 * and any other type is inserted as a new message. The constructor registers with EventBus and
 * starts socket listening, and onDestroy undoes both and clears pending subscriptions, so every
 * constructed presenter needs a matching onDestroy.
 */
package com.midero.phucxuyen.chat;

import android.content.Intent;
import android.net.Uri;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.apihelper.model.MessageChat;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;
import com.midero.phucxuyen.apihelper.model.StopJourneyResponse;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.event.EventCancelTripSuccess;
import com.midero.phucxuyen.ui.chat.di.ChatComponent;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.SocketManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatPresenterImpl extends BasePresenterImpl<ChatView> implements ChatPresenter,
        ListMessagesAdapter.IListMessagesAdapter {

    /**
     * The list handed to ListMessagesAdapter in getAdapter. Each change below is followed by the
     * matching notify call on adapter.
     */
    private final List<MessageChat> messages = new ArrayList<>();
    /**
     * Created lazily by getAdapter. prependMessage, the update helpers, onResendRequested and
     * MessagesConsumer all use it without a null check, so getAdapter must run before a message is
     * prepended or a history page arrives.
     */
    private ListMessagesAdapter adapter;
    private QuickReplyAdapter quickReplyAdapter;

    /**
     * Filled by injection during the constructor. loadMessages uses it without a check, so it must
     * be non-null before the first load.
     */
    @Nullable
    private ApiService apiService;

    /**
     * Set by MessagesConsumer when a page is empty or the response is unsuccessful. After that,
     * loadMessages sends no more requests.
     */
    private boolean finished;
    /**
     * Index of the next history page to request, starting at 0. loadMessages sends the current
     * value and then increments it.
     */
    private int page;

    /**
     * Holds the history request and the delayed scroll subscriptions; onDestroy clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ChatPresenterImpl(@NotNull ChatView chatView) {
        super(chatView);
        // Each link of the injection chain is checked for null. If any link is missing, inject is
        // skipped and apiService stays null.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                ChatComponent chatComponent = appComponent.getChatComponent();
                if (chatComponent != null) {
                    chatComponent.inject(this);
                }
            }
        }
        // Paired with unregister in onDestroy. From here on, the @Subscribe methods below receive
        // events on the main thread.
        EventBus.getDefault().register(this);
        // Starts socket message delivery; onDestroy stops it.
        SocketManager socketManager = MideroApplication.Companion.getInstance().getSocketManager();
        if (socketManager != null) {
            socketManager.startListeningMessages();
        }
    }

    // Accessors for the listener classes of this package
    public static QuickReplyAdapter accessQuickReplyAdapter(ChatPresenterImpl presenter) {
        return presenter.quickReplyAdapter;
    }

    public static void accessSetPage(ChatPresenterImpl presenter, int page) {
        presenter.page = page;
    }

    public static void accessPrependMessage(ChatPresenterImpl presenter, MessageChat messageChat) {
        presenter.prependMessage(messageChat);
    }

    public static void accessSetQuickReplyAdapter(ChatPresenterImpl presenter, QuickReplyAdapter quickReplyAdapter) {
        presenter.quickReplyAdapter = quickReplyAdapter;
    }

    public static void accessSetAdapter(ChatPresenterImpl presenter, ListMessagesAdapter adapter) {
        presenter.adapter = adapter;
    }

    public static void accessSetDisposables(ChatPresenterImpl presenter, CompositeDisposable disposables) {
        presenter.disposables = disposables;
    }

    public static void accessSetFinished(ChatPresenterImpl presenter, boolean finished) {
        presenter.finished = finished;
    }

    public static CompositeDisposable accessDisposables(ChatPresenterImpl presenter) {
        return presenter.disposables;
    }

    public static boolean accessFinished(ChatPresenterImpl presenter) {
        return presenter.finished;
    }

    public static List<MessageChat> accessMessages(ChatPresenterImpl presenter) {
        return presenter.messages;
    }

    public static ListMessagesAdapter accessAdapter(ChatPresenterImpl presenter) {
        return presenter.adapter;
    }

    public static int accessPage(ChatPresenterImpl presenter) {
        return presenter.page;
    }

    @Override
    @NotNull
    public List<AppConfig.QuickReply> getQuickReplies() {
        // Reads the list from the application config on every call, which is the same source
        // getQuickReplyAdapter uses when it builds its adapter.
        return MideroApplication.Companion.getInstance().getAppConfig().getQuickReplies();
    }

    @Override
    public void loadMessages() {
        // Once finished is set, no request is made and only the view's showLoading is called.
        if (!finished) {
            getView().showMessage(-1);
            String bookingId = null;
            // Prefers the booking id from the current booking response and falls back to the
            // resumed trip's booking id. If neither exists, null is sent as the booking id.
            BookingResponseInfo bookingResponse = MideroApplication.Companion.getInstance().getBookingResponseInfo();
            if (bookingResponse != null && bookingResponse.getData() != null) {
                bookingId = bookingResponse.getData().getBookingId();
            }
            if (bookingId == null) {
                ResumeTripResponse resumeTripResponse = MideroApplication.Companion.getInstance().getResumeTripResponse();
                if (resumeTripResponse != null) {
                    bookingId = resumeTripResponse.getBooking_id();
                }
            }
            // page++ sends the current page and advances the counter before any response arrives.
            // For example, the first call requests page 0 and leaves page at 1, which
            // MessagesConsumer checks to detect the first page. The request runs on the IO
            // scheduler and its callbacks on the main thread, and HideLoadingAction runs after
            // success, error or disposal.
            disposables.add(apiService.getListChatMessages(Locale.getDefault().getLanguage(), bookingId, this.page++)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new HideLoadingAction(this))
                    .subscribe(new MessagesConsumer(this),
                            new ErrorConsumer(this)));
        } else
            getView().showLoading();
    }

    @Override
    @NotNull
    public ListMessagesAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new ListMessagesAdapter(this.messages, this);
        }
        return this.adapter;
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Nullable
    public final ApiService getApiService() {
        return apiService;
    }

    @Override
    public void callPhone(@NotNull String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
        getViewContext().startActivity(intent);
    }

    @Override
    public void sendMessage(@NotNull String msg) {
        // Built with a null first argument, where QuickReplyClickListener passes the reply id, and
        // with the current time in milliseconds.
        MessageChat messageChat = new MessageChat(null, 1, msg, 0,
                System.currentTimeMillis(), null, null);
        // Shown in the list before the socket send, so the message appears at once.
        prependMessage(messageChat);
        MideroApplication.Companion.getInstance().getSocketManager().sendMessage(messageChat);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleMessageReceiver(@NotNull MessageChat messageChat) {
        // Type code 1 marks an update to a message already in the list, and any other type is a
        // new incoming message. An update whose error code is null or matches none of the three
        // cases below is ignored.
        if (messageChat.getTypeCode() == 1) {
            Integer errorCode = messageChat.getErrorCode();
            if (errorCode != null && errorCode == 0) {
                // Error code 0 only refreshes the sent date of the matching local message.
                updateMessageTime(messageChat);
            } else if (errorCode != null && errorCode == ErrorCodes.INSTANCE.getSessionExpiredCode()) {
                // For session expiry, the local message takes the non-zero error code and the new
                // date. It keeps that code until onResendRequested sets it back to 0.
                updateMessageState(messageChat);
            } else if (errorCode != null && errorCode == ErrorCodes.INSTANCE.getMessageRejectedCode()) {
                // For rejection, the view first shows the event's extra data text, and then the
                // matching local message is removed from the list.
                getView().showMessageWithText(ErrorCodes.INSTANCE.getMessageRejectedCode(), messageChat.getExtraData());
                replaceMessage(messageChat);
            }
        } else {
            // Type is set to 2 so that incoming messages differ from the type 1 used for messages
            // created on this device.
            messageChat.setType(2);
            prependMessage(messageChat);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public final void handleOnTripFinish(@NotNull StopJourneyResponse stopJourneyResponse) {
        DebugLog.INSTANCE.debug("StopJourneyResponse");
        // Any StopJourneyResponse posted on EventBus closes the chat, whatever its content.
        getView().closeChat();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public final void handleCancelTripSuccess(@NotNull EventCancelTripSuccess eventCancelTripSuccess) {
        DebugLog.INSTANCE.debug(eventCancelTripSuccess.toString());
        getView().closeChat();
    }

    @Override
    public void onResendRequested(int position) {
        messages.get(position).setErrorCode(0);
        adapter.notifyItemChanged(position);
        DebugLog.INSTANCE.debug("resendMessage:" + messages.get(position));
        MideroApplication.Companion.getInstance().getSocketManager().sendMessage(messages.get(position));
    }

    @Override
    public void onDestroy() {
        // clear disposes of a pending history request and the delayed scroll timer, and the
        // container stays usable afterwards.
        disposables.clear();
        MideroApplication.Companion.getInstance().getSocketManager().stopListeningMessages();
        EventBus.getDefault().unregister(this);
    }

    private void prependMessage(MessageChat messageChat) {
        // Insertion at index 0 followed by a scroll to 0 keeps the newest item in view.
        messages.add(0, messageChat);
        adapter.notifyItemInserted(0);
        getView().scrollToPosition(0);
    }

    private void updateMessageTime(MessageChat messageChat) {
        for (int i = 0; i < messages.size(); i++) {
            // Matching uses Objects.equals, so two null sequence numbers also match. Only the
            // first match is changed.
            if (Objects.equals(messages.get(i).getSequenceNumber(), messageChat.getSequenceNumber())) {
                messages.get(i).setSentDate(messageChat.getSentDate());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void replaceMessage(MessageChat messageChat) {
        for (int i = 0; i < messages.size(); i++) {
            if (Objects.equals(messages.get(i).getSequenceNumber(), messageChat.getSequenceNumber())) {
                messages.get(i).setErrorCode(messageChat.getErrorCode());
                messages.remove(i);
                adapter.notifyItemRemoved(i);
                // Removal shifts every later row down by one, so the rows from i onward are
                // rebound.
                adapter.notifyItemRangeChanged(i, adapter.getItemCount());
                break;
            }
        }
    }

    private void updateMessageState(MessageChat messageChat) {
        for (int i = 0; i < messages.size(); i++) {
            if (Objects.equals(messages.get(i).getSequenceNumber(), messageChat.getSequenceNumber())) {
                messages.get(i).setErrorCode(messageChat.getErrorCode());
                messages.get(i).setSentDate(messageChat.getSentDate());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @NotNull
    @Override
    public QuickReplyAdapter getQuickReplyAdapter() {
        // Built once from the config's quick replies. QuickReplyClickListener later reads the
        // replies back through this adapter, so the tapped index refers to this same list.
        if (this.quickReplyAdapter == null) {
            this.quickReplyAdapter = new QuickReplyAdapter(MideroApplication.Companion
                        .getInstance()
                        .getAppConfig()
                        .getQuickReplies(), new QuickReplyClickListener(this));
        }
        return this.quickReplyAdapter;
    }
}
