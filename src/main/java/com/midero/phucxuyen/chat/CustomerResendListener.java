/*
 * Handles taps on a customer message row. It reads the tapped entry's error code from the
 * adapter's list, using the holder's current adapter position. A code of 0 toggles the sent-date
 * label between shown and hidden. A code equal to ErrorCodes.getSessionExpiredCode() shows the
 * resend row and passes the position to the adapter's IListMessagesAdapter callback. A null code,
 * or any other code, does nothing.
 */
package com.midero.phucxuyen.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DebugLog;

final class CustomerResendListener implements View.OnClickListener{
    final ListMessagesAdapter adapter;
    final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View it) {
        // NO_POSITION (-1) means the holder is no longer bound to a list entry, so it cannot be
        // used as an index into the message list.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        DebugLog.INSTANCE.debug("errorCode" + "__________________" + adapter.getListMessages().get(holder.getAdapterPosition()).getErrorCode());
        Integer errorCode = adapter.getListMessages().get(holder.getAdapterPosition()).getErrorCode();
        // A null code fails both null checks, so it reaches the else branch and then matches
        // nothing there.
        if (errorCode != null && errorCode == 0) {
            // sent message: tapping toggles the sent date
            int i;
            View view = holder.itemView;
            TextView textView = (TextView) view.findViewById(R.id.tvSentDateCustomer);
            // A label that is not VISIBLE, whether INVISIBLE or GONE, becomes VISIBLE (0). A
            // visible label becomes GONE (8). Each tap flips it.
            if (textView.getVisibility() != View.VISIBLE) {
                View view2 = holder.itemView;
                textView = (TextView) view2.findViewById(R.id.tvSentDateCustomer);
                i = 0;
            } else {
                View view2 = holder.itemView;
                textView = (TextView) view2.findViewById(R.id.tvSentDateCustomer);
                i = 8;
            }
            textView.setVisibility(i);
        } else {
            int ERROR_100 = ErrorCodes.INSTANCE.getSessionExpiredCode();
            if (errorCode != null && errorCode == ERROR_100) {
                DebugLog.INSTANCE.debug("ErrorCode.ERROR_100");
                View view3 = holder.itemView;
                LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.linearClickToResendItemCustomerMessage);
                linearLayout.setVisibility(View.VISIBLE);
                // The position passed is the holder's adapter position at the time of the click.
                adapter.getIListMessagesAdapter().onResendRequested(holder.getAdapterPosition());
            }
        }
    }

    CustomerResendListener(ListMessagesAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
