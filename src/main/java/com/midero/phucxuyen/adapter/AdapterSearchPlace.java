package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * Rows of the place lists (place search and the favourites screen): one row kind per place type
 * (home, work, favourite, recent, nearby, search result) plus the favourites header. A row tap
 * goes to onClickContent, a star tap to onClickStar, each with the row's position and place.
 * The list is the caller's own; callers change it and then notify this adapter.
 */
public final class AdapterSearchPlace extends RecyclerView.Adapter<AdapterSearchPlace.PlaceViewHolder> {

    private final ArrayList<Place> places;
    /**
     * True on the favourites screen, where every row is a saved place and shows a filled star.
     */
    private final boolean favouriteScreen;
    private final IAdapterFavourite listener;
    private final LayoutInflater inflater;

    public AdapterSearchPlace(@NotNull Context context, @NotNull ArrayList<Place> places, boolean favouriteScreen,
                              @NotNull IAdapterFavourite listener) {
        this.places = places;
        this.favouriteScreen = favouriteScreen;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    // Used by the click listeners of the rows.
    public static final IAdapterFavourite getListener(AdapterSearchPlace adapter) {
        return adapter.listener;
    }

    public static final ArrayList<Place> getPlaces(AdapterSearchPlace adapter) {
        return adapter.places;
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public int getItemViewType(int position) {
        return places.get(position).getType();
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        switch (viewType) {
            case Place.Type.HOME:
                layoutId = R.layout.item_search_place_home;
                break;
            case Place.Type.WORK:
                layoutId = R.layout.item_search_place_office;
                break;
            case Place.Type.FAVOURITE:
                layoutId = R.layout.item_search_place_favourite;
                break;
            case Place.Type.RECENT:
                layoutId = R.layout.item_search_place_recent;
                break;
            case Place.Type.NEARBY:
                layoutId = R.layout.item_search_place_vicinity;
                break;
            case Place.Type.HEADER:
                layoutId = R.layout.item_search_place_header;
                break;
            default:
                layoutId = R.layout.item_search_place;
                break;
        }
        return new PlaceViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        Place place = places.get(position);
        if (place.getType() == Place.Type.HEADER) {
            return;
        }
        // Home and work rows without an address show their label instead.
        if (TextUtils.isEmpty(place.getName()) && place.getType() == Place.Type.HOME) {
            holder.name.setText(R.string.home);
        } else if (TextUtils.isEmpty(place.getName()) && place.getType() == Place.Type.WORK) {
            holder.name.setText(R.string.office);
        } else {
            holder.name.setText(place.getName());
        }
        holder.itemView.setSelected(false);
        switch (place.getType()) {
            case Place.Type.HOME:
                holder.itemView.setOnClickListener(new HomeSelectListener(this, position, holder));
                break;
            case Place.Type.WORK:
                holder.itemView.setOnClickListener(new OfficeFavouriteSelectListener(this, position, holder));
                break;
            case Place.Type.FAVOURITE:
                holder.itemView.setOnClickListener(new FavouriteSelectListener(this, position, holder));
                holder.star.setOnClickListener(new FavouriteActionListener(this, position));
                break;
            case Place.Type.RECENT:
                holder.itemView.setOnClickListener(new RecentSelectListener(this, position, holder));
                holder.star.setOnClickListener(new RecentActionListener(this, position));
                break;
            case Place.Type.NEARBY:
                holder.itemView.setOnClickListener(new VicinitySelectListener(this, position, holder));
                holder.star.setOnClickListener(new VicinityActionListener(this, position));
                break;
            default:
                holder.itemView.setOnClickListener(new SearchPlaceSelectListener(this, position, holder));
                holder.star.setOnClickListener(new SearchPlaceActionListener(this, position));
                break;
        }
        // Star image level 2 is a saved place, level 1 one that is not. Home and work rows have no
        // star.
        if (holder.star != null) {
            holder.star.setImageLevel(favouriteScreen || isSaved(place) ? 2 : 1);
        }
    }

    private static boolean isSaved(Place place) {
        int status = place.getStatus();
        return place.getType() == Place.Type.FAVOURITE || status == Place.Type.FAVOURITE
                || status == Place.Type.RECENT_FAVOURITE || status == Place.Type.SEARCH_FAVOURITE;
    }

    public static final class PlaceViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView star;

        PlaceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.tvNameItemSearchPlace);
            this.star = itemView.findViewById(R.id.imgStarItemSearchPlace);
        }
    }

    /**
     * Row callbacks; positions index the list given to the adapter.
     */
    public interface IAdapterFavourite {
        void onClickContent(int position, @NotNull Place place);

        void onClickStar(int position, @NotNull Place place);

        void onClickItemPin(int position, @NotNull Place place);

        void onFilterFinished(int size);
    }
}
