/*
 * Binds notification history entries to rows. Each row shows the title, bold when seen is 0 and
 * normal for any other value, and the send date as given. A tap reports the holder's position at
 * the time of the tap to OnItemClickListener, which indexes the same list the adapter holds.
 */
package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.AllNotificationResponse;

import java.util.ArrayList;

/**
 * Rows of the notification history: title and send date, in bold while the notification is not
 * seen (seen 0). A tap hands the row's position to the listener. The list is the fragment's own,
 * kept by reference; the fragment changes it and then notifies.
 */
public final class AllNotificationAdapter extends RecyclerView.Adapter<AllNotificationAdapter.NotificationViewHolder> {

    private final Context context;
    private final ArrayList<AllNotificationResponse.Notify_history> notifications;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AllNotificationAdapter(@NonNull Context context, @NonNull ArrayList<AllNotificationResponse.Notify_history> notifications,
                                  @NonNull OnItemClickListener listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationViewHolder holder, int position) {
        AllNotificationResponse.Notify_history notification = notifications.get(position);
        holder.tvTitle.setText(notification.getTitle());
        // Both styles are set on each bind; a recycled row left bold from an unseen entry would
        // otherwise stay bold. Passing null as the typeface keeps the default family and changes
        // only the style.
        holder.tvTitle.setTypeface(null, notification.getSeen() == 0 ? Typeface.BOLD : Typeface.NORMAL);
        holder.tvDate.setText(notification.getSendDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a row that moved after binding still reports its current
                // index in the list.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvDate;

        NotificationViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitleItemNotification);
            tvDate = itemView.findViewById(R.id.tvDateItemNotification);
        }
    }
}
