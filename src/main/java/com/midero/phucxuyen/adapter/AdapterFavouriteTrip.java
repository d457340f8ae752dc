/*
 * Turns a list of saved trips into RecyclerView rows. onCreateViewHolder inflates the row with an
 * inflater made once in the constructor, TripViewHolder finds the six views, and onBindViewHolder
 * fills them. It then attaches three listeners, for the delete image, the exchange image and the
 * whole row, each built from this adapter and the row's position. Those listeners reach the host's
 * FavouriteTripAdapterListener through the static getListener, so the host gets positions into the
 * very list it passed in.
 */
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
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.utils.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Rows of the favourite trips: service icon and name, start and end address, a delete and an
 * exchange button. A tap on the row picks the trip.
 */
public final class AdapterFavouriteTrip extends RecyclerView.Adapter<AdapterFavouriteTrip.TripViewHolder> {

    private final Context context;
    /**
     * Held by reference, so the row count is whatever the host's list holds at each layout.
     */
    private final ArrayList<FavouriteTripSQLite> trips;
    private final FavouriteTripAdapterListener listener;
    /**
     * Created once from the constructor's context, so each new row inflates without a fresh
     * lookup.
     */
    private final LayoutInflater inflater;

    public AdapterFavouriteTrip(@NotNull Context context, @NotNull ArrayList<FavouriteTripSQLite> trips,
                                @NotNull FavouriteTripAdapterListener listener) {
        this.context = context;
        this.trips = trips;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    // Used by the click listeners of the rows.
    public static final FavouriteTripAdapterListener getListener(AdapterFavouriteTrip adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TripViewHolder(inflater.inflate(R.layout.item_favourite_trip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, int position) {
        FavouriteTripSQLite trip = trips.get(position);
        // The service id column holds the service's image address.
        ImageLoader.INSTANCE.loadImage(context, trip.getServiceId(), holder.serviceIcon);
        holder.serviceName.setText(trip.getServiceName());
        holder.startAddress.setText(trip.getStartAddress());
        holder.endAddress.setText(trip.getEndAddress());
        // The position is fixed when the row is bound, so after the host removes or moves trips it
        // has to notify this adapter; only then do rows rebind with current positions, otherwise a
        // tap reports an old index.
        holder.delete.setOnClickListener(new FirstActionClickListener(this, position));
        holder.exchange.setOnClickListener(new SecondActionClickListener(this, position));
        // Set on itemView, the row's root; the delete and exchange images inside it have their own
        // listeners and take their own taps.
        holder.itemView.setOnClickListener(new ThirdActionClickListener(this, position));
    }

    public static final class TripViewHolder extends RecyclerView.ViewHolder {
        final ImageView serviceIcon;
        final TextView serviceName;
        final TextView startAddress;
        final TextView endAddress;
        final ImageView delete;
        final ImageView exchange;

        TripViewHolder(@NonNull View itemView) {
            super(itemView);
            this.serviceIcon = itemView.findViewById(R.id.imgServiceItemFavouriteTrip);
            this.serviceName = itemView.findViewById(R.id.tvServiceNameItemFavouriteTrip);
            this.startAddress = itemView.findViewById(R.id.tvStartAddressItemFavouriteTrip);
            this.endAddress = itemView.findViewById(R.id.tvEndAddressItemFavouriteTrip);
            this.delete = itemView.findViewById(R.id.imgDeleteItemFavouriteTrip);
            this.exchange = itemView.findViewById(R.id.imgExchangeItemFavouriteTrip);
        }
    }

    /**
     * Row callbacks; positions index the list given to the adapter.
     */
    public interface FavouriteTripAdapterListener {
        /**
         * The delete button of the row.
         */
        void onItemClick(int position);

        void onExchangeAddress(int position);

        void returnSelectedTrip(int position);
    }
}
