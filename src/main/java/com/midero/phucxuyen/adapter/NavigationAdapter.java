/*
 * Binds drawer menu entries to rows of icon and title, colouring the background of an entry whose
 * enabled flag is set. The menu list is kept as given and read on each bind, so a change to an
 * entry's flag shows only after the owner notifies this adapter.
 */
package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.dto.NavigationMenu;

import java.util.List;

/**
 * Rows of the drawer menu: icon and title. The enabled (selected) row is highlighted. Taps are not
 * handled here; MainActivity puts a GestureItemClickListener on the list.
 */
public final class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {

    private final Context context;
    private final List<NavigationMenu> menus;
    /**
     * Made once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater inflater;

    public NavigationAdapter(@NonNull Context context, @NonNull List<NavigationMenu> menus) {
        this.context = context;
        this.menus = menus;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavigationViewHolder(inflater.inflate(R.layout.item_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationViewHolder holder, int position) {
        NavigationMenu menu = menus.get(position);
        holder.icon.setImageResource(menu.getIconId());
        holder.title.setText(menu.getTitle());
        // Every row gets an explicit colour, transparent when not enabled, because a recycled view
        // would otherwise keep the highlight of the row it last showed.
        holder.itemView.setBackgroundColor(menu.isEnabled()
                ? ContextCompat.getColor(context, R.color.navigation_item_selected)
                : ContextCompat.getColor(context, android.R.color.transparent));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    static final class NavigationViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        NavigationViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.imgIconItemNavigation);
            this.title = itemView.findViewById(R.id.tvTitleItemNavigation);
        }
    }
}
