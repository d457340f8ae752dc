package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.Place;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Rows of the favourite place search: the place's name and a star. A row tap goes to
 * onClickContent, a star tap to onClickStar, each with the row's current position.
 */
public final class SearchPlaceAdapter extends RecyclerView.Adapter<SearchPlaceAdapter.PlaceViewHolder> {

    private final ArrayList<Place> places;
    private final ISearchPlaceAdapter listener;
    private final LayoutInflater inflater;

    public SearchPlaceAdapter(@NotNull Context context, @NotNull ArrayList<Place> places,
                              @NotNull ISearchPlaceAdapter listener) {
        this.places = places;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Removes the row from the list this adapter shows and animates its removal.
     */
    public final void removeItem(int position) {
        places.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlaceViewHolder(inflater.inflate(R.layout.item_search_place, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        holder.name.setText(places.get(position).getName());
    }

    public final class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;
        final ImageView star;

        PlaceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.tvNameItemSearchPlace);
            this.star = itemView.findViewById(R.id.imgStarItemSearchPlace);
            itemView.setOnClickListener(this);
            star.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A row already being removed has no position any more.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (view == star) {
                listener.onClickStar(position);
            } else {
                listener.onClickContent(position);
            }
        }
    }

    /**
     * Row callbacks; positions index the list given to the adapter.
     */
    public interface ISearchPlaceAdapter {
        void onClickContent(int position);

        void onClickStar(int position);
    }
}
