/*
 * Lists news titles for picking, with a single placeholder row when the list is null or empty.
 * hasNews decides both the count and the way a row binds. With news, each row gets its title and a
 * listener built from this adapter and its position; without, one row shows the empty text and
 * gets a listener built from the adapter alone. Those listeners reach ItemClickListener through
 * the static getListener.
 */
package com.midero.phucxuyen.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.NewsResponse;

import java.util.ArrayList;

/**
 * Rows of the news picker: one title per news item; a tap on a row reports its position. With no
 * news a single "nothing here" row is shown, and a tap on it cancels the picker.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    @Nullable
    private final ArrayList<NewsResponse.News> news;
    private final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int position);

        void onCancel();
    }

    public ItemAdapter(@Nullable ArrayList<NewsResponse.News> news, @NonNull ItemClickListener listener) {
        this.news = news;
        this.listener = listener;
    }

    static ItemClickListener getListener(ItemAdapter adapter) {
        return adapter.listener;
    }

    private boolean hasNews() {
        return news != null && !news.isEmpty();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (hasNews()) {
            holder.tvTitle.setText(news.get(position).getTitle());
            holder.itemView.setOnClickListener(new FourthActionClickListener(this, position));
        } else {
            holder.tvTitle.setText(R.string.empty);
            holder.itemView.setOnClickListener(new RefreshClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        // The count is 1, not 0, when there is no news, so the placeholder row is drawn.
        // onBindViewHolder reads the list only when hasNews is true, so position 0 never indexes
        // an empty or null list.
        return hasNews() ? news.size() : 1;
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitleItemNews);
        }
    }
}
