/*
 * ChatFragment ties the chat screen's views to a ChatPresenterImpl. initData stores the dial
 * string from the arguments and asks for the first messages, initViews attaches the presenter's
 * two adapters, and initEvents wires listeners of this package that call back through the static
 * helpers. The presenter drives the screen back through ChatView, scrolling the list with
 * scrollToPosition and leaving with closeChat. Back presses and closeChat both pop this fragment
 * off the activity's back stack.
 */
package com.midero.phucxuyen.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.EndlessScrollListener;
import com.midero.phucxuyen.utils.SnackbarUtils;

/**
 * Chat with the driver of the current trip: the messages (newest at the bottom, older pages
 * loaded while scrolling up), the quick replies, a text field with a send button, a call button
 * and a close button.
 */
public final class ChatFragment extends BaseFragment<ChatPresenter, MainActivity> implements ChatView {
    public static final Companion Companion = new Companion();
    /**
     * Bundle key shared by newInstance, which writes the string, and initData, which reads it.
     */
    private static final String PHONE_NUMBER_KEY = "phone number";

    /**
     * The string the call button dials from: its third "+++"-separated part is the number.
     */
    @Nullable
    private String phoneNumber;

    // Reached by the listeners of this package.
    static void sendMessage(ChatFragment fragment) {
        // Example: "  hi " is sent as "hi" and the field is cleared. Text of only spaces trims to
        // empty, so nothing is sent and the field keeps what was typed.
        EditText edtMessage = (EditText) fragment.getCachedView(R.id.edtMessageChat);
        String message = edtMessage.getText().toString().trim();
        if (!message.isEmpty()) {
            fragment.getPresenter().sendMessage(message);
            edtMessage.setText("");
        }
    }

    /**
     * Lets the call listener read the private dial string, which is null when no arguments came.
     */
    @Nullable
    static String getPhoneNumber(ChatFragment fragment) {
        return fragment.phoneNumber;
    }

    /**
     * Hands out the fragment as its ChatView to listeners of this package.
     */
    static ChatView getChatView(ChatFragment fragment) {
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @NonNull
    @Override
    public ChatPresenter initPresenter() {
        // The presenter is built in onCreate, before any init method, so getPresenter is ready in
        // all of them.
        return new ChatPresenterImpl(this);
    }

    /**
     * The list is reversed, so position 0 (the newest message) is at the bottom and scrolling up
     * reaches the older pages.
     */
    @Override
    public void initViews() {
        LinearLayoutManager messagesManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        RecyclerView recyclerMessages = (RecyclerView) getCachedView(R.id.recyclerMessagesChat);
        recyclerMessages.setLayoutManager(messagesManager);
        recyclerMessages.setAdapter(getPresenter().getAdapter());
        // page and totalItemsCount are not passed on, because loadMessages takes no arguments.
        recyclerMessages.addOnScrollListener(new EndlessScrollListener(messagesManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, @Nullable RecyclerView view) {
                getPresenter().loadMessages();
            }
        });
        RecyclerView recyclerQuickReplies = (RecyclerView) getCachedView(R.id.recyclerQuickRepliesChat);
        // Quick replies run left to right and are not reversed.
        recyclerQuickReplies.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerQuickReplies.setAdapter(getPresenter().getQuickReplyAdapter());
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Without arguments phoneNumber stays null, but the first load is still requested.
        if (bundle != null) {
            phoneNumber = bundle.getString(PHONE_NUMBER_KEY);
        }
        getPresenter().loadMessages();
    }

    @Override
    public void initEvents() {
        getCachedView(R.id.imgCloseChat).setOnClickListener(new CloseClickListener(this));
        getCachedView(R.id.imgCallChat).setOnClickListener(new CallClickListener(this));
        getCachedView(R.id.btnSendChat).setOnClickListener(new SendClickListener(this));
        ((EditText) getCachedView(R.id.edtMessageChat)).setOnEditorActionListener(new EditorActionListener(this));
    }

    @Override
    public void scrollToPosition(int position) {
        RecyclerView recyclerMessages = (RecyclerView) getCachedView(R.id.recyclerMessagesChat);
        // getCachedView returns null once the view is destroyed or before it is created, so a late
        // call from the presenter does nothing.
        if (recyclerMessages != null) {
            recyclerMessages.scrollToPosition(position);
        }
    }

    @Override
    public void closeChat() {
        getTypedActivity().popBackStack();
    }

    @Override
    public void onBackPressed() {
        // The back key leaves the chat the same way closeChat does.
        closeChat();
    }

    @Override
    public void showProgress(int messageId) {
        if (getContext() != null) {
            DialogUtils.instance.showProgressDialog(getContext(), messageId);
        }
    }

    @Override
    public void hideProgress() {
        DialogUtils.instance.dismissProgressDialog();
    }

    @Override
    public void showSnackbarMessage(int messageId, int type) {
        if (getContext() != null) {
            // The snackbar is anchored to the fragment's root view.
            SnackbarUtils.INSTANCE.showNotifySnackbar(getContext(), getView(), messageId, 2000, type);
        }
    }

    @Override
    public void showError(int errorCode, @Nullable String serverMsg) {
        // Nothing shows when there is no context, no view or no server message.
        if (getContext() != null && getView() != null && serverMsg != null) {
            SnackbarUtils.INSTANCE.showNotifySnackbar(getContext(), getView(), serverMsg, 2000, SnackbarUtils.INSTANCE.getNOTIFY());
        }
    }

    /**
     * Stops the socket listening and the pending requests the presenter started.
     */
    @Override
    public void onDestroy() {
        getPresenter().onDestroy();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * phoneNumber is the string the call button dials from (its third "+++"-separated part).
         */
        @NonNull
        public final ChatFragment newInstance(@Nullable String phoneNumber) {
            Bundle bundle = new Bundle();
            // A null phoneNumber is stored as null and read back as null in initData.
            bundle.putString(PHONE_NUMBER_KEY, phoneNumber);
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
