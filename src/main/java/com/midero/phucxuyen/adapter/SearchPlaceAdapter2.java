/*
 * Lists place names from a list held by reference, one item_search_place_home_work row each. The
 * host edits that list and calls the notify methods itself, since getItemCount reads the list's
 * size at each layout.
 */
package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.Place;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Search results of the home / work place search, one name per row. Taps are not handled here;
 * the screen puts a GestureItemClickListener on the list.
 */
public final class SearchPlaceAdapter2 extends RecyclerView.Adapter<SearchPlaceAdapter2.PlaceViewHolder> {

    private final ArrayList<Place> places;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;

    public SearchPlaceAdapter2(@NotNull Context context, @NotNull ArrayList<Place> places) {
        this.places = places;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlaceViewHolder(inflater.inflate(R.layout.item_search_place_home_work, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        holder.name.setText(places.get(position).getName());
    }

    /**
     * Static, so a holder keeps no reference to the adapter. It only caches the name view, looked
     * up once when the row is created.
     */
    public static final class PlaceViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        PlaceViewHolder(@NonNull View itemView) {
            super(itemView);
            // Uses the same view id as SearchPlaceAdapter's row, in a different layout.
            this.name = itemView.findViewById(R.id.tvNameItemSearchPlace);
        }
    }
}
