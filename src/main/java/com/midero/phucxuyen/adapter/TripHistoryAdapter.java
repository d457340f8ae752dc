/*
 * Binds a possibly null list of trip history records to RecyclerView rows, each row either a trip
 * or a load-more placeholder depending on the record's isLoadMore flag. A trip row shows several
 * parts: a nested vertical list of its waypoints through the inner WaypointsAdapter, a price or
 * cancelled label, a date, a vehicle icon looked up in the application's services map, and a star
 * whose image level follows the record's SQLite saved state. Row, star and waypoint taps go to
 * listener objects built with this adapter and the holder, which reach the list and host callback
 * through the static accessors.
 */
package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;
import com.midero.phucxuyen.utils.GestureItemClickListener;
import com.midero.phucxuyen.utils.ImageLoader;
import com.midero.phucxuyen.utils.Utils;
import com.midero.phucxuyen.viewholders.LoadMoreViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TripHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<AllTripsHistoryResponse.Histories> histories;
    private final Context                       context;
    private final ITripHistoryAdapter           listener;
    private final LayoutInflater                inflater;
    private final int                           viewTypeLoading;
    /**
     * Never assigned, so it keeps the default 0; every record that is not load-more reports 0, and
     * onCreateViewHolder matches against it.
     */
    private       int                           viewTypeItem;

    public TripHistoryAdapter(@NonNull Context context, @Nullable List<AllTripsHistoryResponse.Histories> histories, @NonNull ITripHistoryAdapter iTripHistoryAdapter) {
        this.viewTypeLoading = 1;
        this.listener = iTripHistoryAdapter;
        this.context = context;
        this.histories = histories;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Every value is read from the record at holder.getAdapterPosition(), not from the position
     * passed to onBindViewHolder.
     */
    private void bindTripItem(RecyclerView.ViewHolder holder) {
        if (holder instanceof TripViewHolder) {
            WaypointsAdapter mWaypointsAdapter = null;
            // Without waypoints the adapter stays null, and setAdapter(null) below clears any
            // waypoint list left in a recycled row.
            if (histories != null && histories.get(((TripViewHolder) holder).getAdapterPosition()) != null
                    && null != histories.get(((TripViewHolder) holder).getAdapterPosition()).getWaypoints()) {
                mWaypointsAdapter = new WaypointsAdapter(histories.get(((TripViewHolder) holder).getAdapterPosition()).getWaypoints());
            }
            // A fresh layout manager and WaypointsAdapter are created on every bind.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            ((RecyclerView) holder.itemView.findViewById(R.id.recyclerviewItemTripHistory)).setLayoutManager(mLayoutManager);
            ((RecyclerView) holder.itemView.findViewById(R.id.recyclerviewItemTripHistory)).setAdapter(mWaypointsAdapter);
            ((RecyclerView) holder.itemView.findViewById(R.id.recyclerviewItemTripHistory)).setHasFixedSize(true);
            // The star is shown only for trips with at least two waypoints; a single waypoint or
            // none hides it.
            if (histories.get(((TripViewHolder) holder).getAdapterPosition()).getWaypoints() != null
                    && histories.get(((TripViewHolder) holder).getAdapterPosition()).getWaypoints().size() > 1) {
                ((ImageView) holder.itemView.findViewById(R.id.imgStarItemTripHistory)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) holder.itemView.findViewById(R.id.imgStarItemTripHistory)).setVisibility(View.GONE);
            }
            // Any nonzero cancel value shows the cancelled label in red and uses the booking time
            // as the date, instead of the start time.
            if (histories.get(((TripViewHolder) holder).getAdapterPosition()).getCancel() != 0) {
                ((TextView) holder.itemView.findViewById(R.id.tvTotalPriceHistory)).setText(R.string.cancelled);
                ((TextView) holder.itemView.findViewById(R.id.tvTotalPriceHistory)).setTextColor(ContextCompat.getColor(context, R.color.red));
                ((TextView) holder.itemView.findViewById(R.id.tvDateHistory)).setText(histories.get(((TripViewHolder) holder).getAdapterPosition()).getBookTime());
            } else {
                // For example, total 50000, surcharge 5000 and discount 10000 give
                // formatNumber(45000) followed by a space and the currency; the long cast makes
                // the sum use long arithmetic.
                Integer iTemp = histories.get(((TripViewHolder) holder).getAdapterPosition()).getTotalPrice();
                // The visibility chosen here is set again after the icon lookup, so GONE for a
                // null total survives only for charge type 3; other types end up visible with
                // empty text.
                if (iTemp != null) {
                    ((TextView) holder.itemView.findViewById(R.id.tvTotalPriceHistory)).setVisibility(View.VISIBLE);
                    // Null discount or surcharge is written back into the record as 0, so the
                    // arithmetic below never unboxes null and later binds see 0.
                    if (histories.get(((TripViewHolder) holder).getAdapterPosition()).getDiscount() == null){
                        histories.get(((TripViewHolder) holder).getAdapterPosition()).setDiscount(0);
                    }
                    if (histories.get(((TripViewHolder) holder).getAdapterPosition()).getSurcharge() == null){
                        histories.get(((TripViewHolder) holder).getAdapterPosition()).setSurcharge(0);
                    }
                    // shown price = total + surcharge - discount
                    ((TextView) holder.itemView.findViewById(R.id.tvTotalPriceHistory)).setText((Utils.Companion.formatNumber(((long) iTemp + histories.get(((TripViewHolder) holder).getAdapterPosition()).getSurcharge())
                            - histories.get(((TripViewHolder) holder).getAdapterPosition()).getDiscount())) + " " +
                            histories.get(((TripViewHolder) holder).getAdapterPosition()).getCurrency());
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.tvTotalPriceHistory)).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.tvTotalPriceHistory)).setText("");
                }
                ((TextView) holder.itemView.findViewById(R.id.tvTotalPriceHistory)).setTextColor(ContextCompat.getColor(context, R.color.textcolor_item_history));
                ((TextView) holder.itemView.findViewById(R.id.tvDateHistory)).setText(histories.get(((TripViewHolder) holder).getAdapterPosition()).getStartTime());
            }
            // When the application instance or its services map is unavailable, the vehicle icon
            // is left untouched, keeping whatever a recycled row showed.
            HashMap<String, AllTripsHistoryResponse.Services> mServices = null;
            if (MideroApplication.Companion.getInstance() != null && MideroApplication.Companion.getInstance().getServicesMap() != null)
                mServices = MideroApplication.Companion.getInstance().getServicesMap();
            if (mServices != null)
                if (mServices.containsKey("" + histories.get(((TripViewHolder) holder).getAdapterPosition()).getServiceId())) {
                    AllTripsHistoryResponse.Services mService = MideroApplication.Companion.getInstance() != null &&
                            MideroApplication.Companion.getInstance().getServicesMap() != null ?
                            MideroApplication.Companion.getInstance().getServicesMap().get("" + histories.get(((TripViewHolder) holder).getAdapterPosition()).getServiceId()) : null;
                    // The selected-state image of the matched service is loaded; a missing service
                    // or image is passed on as null.
                    ImageLoader.INSTANCE.loadImage(context, mService != null ? mService.getImgSelected() : null,
                            (ImageView) holder.itemView.findViewById(R.id.imgVehicleType));
                } else {
                    ((ImageView) holder.itemView.findViewById(R.id.imgVehicleType)).setImageDrawable(null);
                }
            // charge type 3 without a total price shows no price
            if (histories.get(((TripViewHolder) holder).getAdapterPosition()).getTypeCharged() != null && histories.get(((TripViewHolder) holder).getAdapterPosition()).getTypeCharged() == 3 && histories.get(((TripViewHolder) holder).getAdapterPosition()).getTotalPrice() == null) {
                ((TextView) holder.itemView.findViewById(R.id.tvTotalPriceHistory)).setVisibility(View.GONE);
            } else ((TextView) holder.itemView.findViewById(R.id.tvTotalPriceHistory)).setVisibility(View.VISIBLE);
            ((LinearLayout) holder.itemView.findViewById(R.id.linearItemTripHistory)).setOnClickListener(new StationItemSelectListener(this, holder));
            ((ImageView) holder.itemView.findViewById(R.id.imgStarItemTripHistory)).setOnClickListener(new TripHistoryStarListener(this, holder));
            // Image level 2 marks a record saved in SQLite, level 1 one that is not; the star
            // drawable picks its look from the level.
            if (histories.get(((TripViewHolder) holder).getAdapterPosition()).isSavedSQLite()) {
                ((ImageView) holder.itemView.findViewById(R.id.imgStarItemTripHistory)).setImageLevel(2);
            } else ((ImageView) holder.itemView.findViewById(R.id.imgStarItemTripHistory)).setImageLevel(1);
        } else if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).getProgressBar().setIndeterminate(true);
        }
    }

    // Used by the click listeners of the rows.
    public static final List<AllTripsHistoryResponse.Histories> getHistories(TripHistoryAdapter adapter) {
        return adapter.histories;
    }

    /**
     * Lets the external row listeners reach the host's ITripHistoryAdapter callbacks.
     */
    public static final ITripHistoryAdapter getListener(TripHistoryAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType and binding are never asked for a
        // position.
        return (histories != null) ? histories.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0, which is only the load-more value 1, gets the spinner
        // layout.
        if (viewType == viewTypeItem) {
            // The touch listener is attached once per created holder, not per bind, so taps inside
            // the nested waypoint list reach StationItemClickListener with this holder.
            TripViewHolder tripViewHolder = new TripViewHolder(inflater.inflate(R.layout.item_trip_history, parent, false));
            ((RecyclerView) tripViewHolder.itemView.findViewById(R.id.recyclerviewItemTripHistory)).addOnItemTouchListener(new GestureItemClickListener(context, new StationItemClickListener(this, tripViewHolder)));
            return tripViewHolder;
        } else {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.item_loadmore, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both view types go through bindTripItem, which branches on the holder class.
        bindTripItem(holder);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Requires a non-null list; getItemCount guarantees that by reporting zero rows for a null
        // list.
        if (histories.get(position).isLoadMore()) {
            return viewTypeLoading;
        } else {
            return viewTypeItem;
        }
    }

    /**
     * Holds no cached views; binding looks each child up with findViewById on every pass.
     */
    public static final class TripViewHolder extends RecyclerView.ViewHolder {

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Host callbacks keyed by row position, exposed to the row listeners through getListener.
     */
    public interface ITripHistoryAdapter {
        void onFavoriteClick(int position);

        void onItemClick(int position);
    }

    /**
     * Inner, non-static class so it can use the outer adapter's context for inflation.
     */
    public final class WaypointsAdapter extends RecyclerView.Adapter<WaypointsAdapter.SubPointViewHolder> {

        @NonNull
        private ArrayList<AllTripsHistoryResponse.Waypoints> waypoints;

        /**
         * The list is kept by reference, so later changes to the record's waypoints show up on the
         * next bind.
         */
        public WaypointsAdapter(@NonNull ArrayList<AllTripsHistoryResponse.Waypoints> waypoints) {
            this.waypoints = waypoints;
        }

        @Override
        public int getItemCount() {
            return waypoints.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final SubPointViewHolder holder, final int position) {
            ((TextView) holder.itemView.findViewById(R.id.tvAddressItemSubPoint)).setText(waypoints.get(position).getGeocode());

            // With a single waypoint this is 0, and the first-position check wins, giving level 1.
            int nLastPositiion = waypoints.size() - 1;
            // The marker level is 1 for the first stop, 3 for the last and 2 for any stop in
            // between, e.g. four waypoints give 1, 2, 2, 3.
            if (holder.getAdapterPosition() == 0) {
                ((ImageView) holder.itemView.findViewById(R.id.imgPointItemSubPoint)).setImageLevel(1);
            } else if (holder.getAdapterPosition() == nLastPositiion) {
                ((ImageView) holder.itemView.findViewById(R.id.imgPointItemSubPoint)).setImageLevel(3);
            } else ((ImageView) holder.itemView.findViewById(R.id.imgPointItemSubPoint)).setImageLevel(2);
        }

        @NonNull
        @Override
        public SubPointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the outer adapter's context rather than the parent view's context.
            return new SubPointViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_point, parent, false));
        }

        public final class SubPointViewHolder extends RecyclerView.ViewHolder {

            public SubPointViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * Only swaps the reference; no change notification is sent from here, so the RecyclerView
         * redraws only when notified elsewhere.
         */
        public void setWaypoints(@NonNull ArrayList<AllTripsHistoryResponse.Waypoints> waypoints) {
            this.waypoints = waypoints;
        }

        @NonNull
        public ArrayList<AllTripsHistoryResponse.Waypoints> getWaypoints() {
            return waypoints;
        }
    }
}
