/*
 * RecyclerView adapter that shows a chat transcript as customer rows or driver rows.
 * getViewTypeForPosition passes each message's type code to createViewHolder, which picks the
 * layout. bindHolder then fills in the text and date and attaches click listeners. The listeners
 * keep the holder, and the customer listener also keeps the adapter, so they reread the list when
 * a tap happens. The list is stored by reference, and failed customer sends are reported to the
 * IListMessagesAdapter given to the constructor.
 */
package com.midero.phucxuyen.chat;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.MessageChat;
import com.midero.phucxuyen.base.BaseRecyclerAdapter;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DateUtils;
import com.midero.phucxuyen.utils.DebugLog;

import java.util.List;

public final class ListMessagesAdapter extends BaseRecyclerAdapter {
    /**
     * Shared with the caller. The count, view types, binding and CustomerResendListener all index
     * into this same list.
     */
    private final List<MessageChat> listMessages;
    /**
     * Target of resend requests, which CustomerResendListener reaches through
     * getIListMessagesAdapter.
     */
    private final com.midero.phucxuyen.chat.ListMessagesAdapter.IListMessagesAdapter iListMessagesAdapter;

    @Override
    public int getDataCount() {
        return listMessages.size();
    }

    /**
     * The layout depends only on the view type from getViewTypeForPosition. The holder class then selects the
     * branch in bindHolder.
     */
    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder createViewHolder(
    android.view.LayoutInflater inflater,
    android.view.ViewGroup parent, int viewType) {
        // view type 1 is a message sent by the customer, anything else is from the driver
        if (viewType != 1) {
            // attachToRoot is false because RecyclerView adds the row itself; parent is passed
            // only so the layout params resolve.
            View view = inflater.inflate(R.layout.item_msg_driver, parent, false);
            return new DriverMessageHolder(view);
        }
        View view = inflater.inflate(R.layout.item_msg_customer, parent, false);
        return new CustomerMessageHolder(view);
    }

    @Override
    public void bindHolder(
    android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        // Entries are looked up through the position argument.
        if (holder instanceof CustomerMessageHolder) {
            // There are three cases. Code 0 hides the resend row. The session-expired code hides
            // the date and shows the resend row. A null code or any other code touches neither, so
            // a recycled holder keeps whatever resend state it last showed.
            Integer errorCode = listMessages.get(position).getErrorCode();
            if (errorCode == null || errorCode.intValue() != 0) {
                int error100 = ErrorCodes.INSTANCE.getSessionExpiredCode();
                if (errorCode != null && errorCode.intValue() == error100) {
                    // failed message: hide the sent date and offer a resend
                    DebugLog.INSTANCE.debug("ErrorCode.ERROR_100");
                    TextView tvSentDate = (TextView) holder.itemView.findViewById(R.id.tvSentDateCustomer);
                    tvSentDate.setVisibility(View.GONE);
                    LinearLayout linearResend = (LinearLayout) holder.itemView.findViewById(R.id.linearClickToResendItemCustomerMessage);
                    linearResend.setVisibility(View.VISIBLE);
                }
            } else {
                LinearLayout linearResend = (LinearLayout) holder.itemView.findViewById(R.id.linearClickToResendItemCustomerMessage);
                linearResend.setVisibility(View.GONE);
            }
            // A new listener is made on every bind. It keeps the holder rather than the position,
            // so a later click uses the position current at click time.
            holder.itemView.setOnClickListener(new CustomerResendListener(this, holder));
            TextView tvMsg = (AppCompatTextView) holder.itemView.findViewById(R.id.tvMsgCustomerChat);
            tvMsg.setText(listMessages.get(position).getContent());
            TextView tvSentDate = (TextView) holder.itemView.findViewById(R.id.tvSentDateCustomer);
            // This runs after the error branch, so the date always starts hidden, including for
            // code 0. Tapping the row toggles it.
            tvSentDate.setVisibility(View.GONE);
            Long sentDate = listMessages.get(position).getSentDate();
            if (sentDate != null) {
                long longValue = sentDate;
                TextView tvSentDateText = (TextView) holder.itemView.findViewById(R.id.tvSentDateCustomer);
                // Only customer dates get the check mark. A null date leaves the label's earlier
                // text, which may belong to another message.
                tvSentDateText.setText(DateUtils.INSTANCE.formatTimestamp(longValue) + " \u2713");
            }
        } else if (holder instanceof DriverMessageHolder) {
            TextView tvMsg = (TextView) holder.itemView.findViewById(R.id.tvMsgDriverChat);
            tvMsg.setText(listMessages.get(position).getContent());
            Long sentDate = listMessages.get(position).getSentDate();
            if (sentDate != null) {
                long longValue = sentDate;
                TextView tvSentDateText = (TextView) holder.itemView.findViewById(R.id.tvSentDateDriver);
                tvSentDateText.setText(DateUtils.INSTANCE.formatTimestamp(longValue));
            }
            // The driver date also starts hidden. Here the tap target is the message text, not the
            // whole row as it is for customers.
            TextView tvSentDate = (TextView) holder.itemView.findViewById(R.id.tvSentDateDriver);
            tvSentDate.setVisibility(View.GONE);
            ((TextView) holder.itemView.findViewById(R.id.tvMsgDriverChat)).setOnClickListener(new DriverTimeToggleListener(holder));
        }
    }

    @Override
    public int getViewTypeForPosition(int position) {
        // The type code is used directly as the view type. For example, code 1 yields
        // CustomerMessageHolder, while 2 or any other value yields DriverMessageHolder.
        return listMessages.get(position).getTypeCode();
    }

    public final com.midero.phucxuyen.chat.ListMessagesAdapter.IListMessagesAdapter getIListMessagesAdapter() {
        return iListMessagesAdapter;
    }

    public ListMessagesAdapter(
    java.util.List<MessageChat> listMessages,
    com.midero.phucxuyen.chat.ListMessagesAdapter.IListMessagesAdapter iListMessagesAdapter) {
        super();
        this.listMessages = listMessages;
        this.iListMessagesAdapter = iListMessagesAdapter;
    }

    public final java.util.List<MessageChat> getListMessages() {
        return listMessages;
    }

    public interface IListMessagesAdapter {
        
        /**
         * Receives the adapter position of a tapped customer row whose error code equals the
         * session-expired value.
         */
        void onResendRequested(int position);
    }
    
    /**
     * Holds no view references. Only its class steers bindHolder, which looks up the views by id
     * on each bind.
     */
    public static final class CustomerMessageHolder extends RecyclerView.ViewHolder {
        
        public CustomerMessageHolder(
        android.view.View view) {
            super(view);
        }
    }
    
    public static final class DriverMessageHolder extends RecyclerView.ViewHolder {
        
        public DriverMessageHolder(
        android.view.View view) {
            super(view);
        }
    }
}
