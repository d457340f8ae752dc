/*
 * Binds a list of quick replies to a RecyclerView row by row. Each row is inflated from
 * item_quick_reply, and its TextView shows the entry's text. A click listener is built with the
 * adapter and the bound position and set on the row. The constructor swaps a null list for an
 * empty ArrayList, so the item count and lookups never meet null. The list is kept as given, not
 * copied.
 */
package com.midero.phucxuyen.chat;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick replies of the app config, in a row under the chat; a tap on one reports its position
 * in this list. No quick replies in the config gives an empty row.
 */
public final class QuickReplyAdapter extends RecyclerView.Adapter<QuickReplyAdapter.QuickReplyViewHolder> {

    /**
     * Either the caller's own list or a fresh empty one; never null after construction.
     */
    @NonNull
    private final List<AppConfig.QuickReply> quickReplies;
    @NonNull
    private final OnQuickReplyClickListener listener;

    /**
     * pos is the position the row was bound with, an index into quickReplies.
     */
    public interface OnQuickReplyClickListener {
        void onQuickReplyClick(int pos);
    }

    public QuickReplyAdapter(@Nullable List<AppConfig.QuickReply> quickReplies, @NonNull OnQuickReplyClickListener listener) {
        // Without this fallback, getItemCount would throw on a null list instead of returning 0.
        this.quickReplies = quickReplies != null ? quickReplies : new ArrayList<AppConfig.QuickReply>();
        this.listener = listener;
    }

    @NonNull
    public final List<AppConfig.QuickReply> getQuickReplies() {
        return quickReplies;
    }

    @NonNull
    public final OnQuickReplyClickListener getListener() {
        return listener;
    }

    @NonNull
    @Override
    public QuickReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the inflated root its layout params.
        return new QuickReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuickReplyViewHolder holder, int position) {
        holder.tvText.setText(quickReplies.get(position).getText());
        // A new listener is set on every bind, so a recycled holder reports the position of the
        // item it shows now. The position is captured at bind time.
        holder.itemView.setOnClickListener(new QuickReplyViewClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return quickReplies.size();
    }

    static final class QuickReplyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvText;

        QuickReplyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so binding does not search the view tree again.
            tvText = itemView.findViewById(R.id.tvTextItemQuickReply);
        }
    }
}
