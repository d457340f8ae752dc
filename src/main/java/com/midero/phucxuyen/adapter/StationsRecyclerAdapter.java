/*
 * Feeds a RecyclerView with a vertical list of route stations kept in a caller-supplied list,
 * drawing the first, last and middle entries with different layouts. A collapse flag switches
 * getItemViewType between a full set of types and a compact set. In the compact set, position 1
 * becomes one summary row counting the middle stations and later middle positions become
 * transparent rows. onCreateViewHolder maps each type to a layout and bindData fills it by testing
 * the holder's class, so all three must agree. Taps go out through IClickItemStation for add,
 * remove, exchange and toggle, except taps on the expanded end rows, which set the flag here and
 * redraw every row.
 */
package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.Station;

import java.util.ArrayList;

/**
 * Này là 1 cái adapter cho cái list bỏ dọc trong bản đồ là đi ở đâu mấy this chổ chổ mấy thằng đó đó
 */
public final class StationsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row the adapter inflates.
     */
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Same list object the caller passed in; item count and positions read it live, so the caller
     * has to notify the adapter after changing it.
     */
    private final ArrayList<Station> arrStations;
    /**
     * When true, getItemViewType hands out the collapsed types; set by the constructor and by
     * collapseStation.
     */
    private boolean collapse = false;
    /**
     * Receives every tap that needs the host to act; non-null per the annotation.
     */
    @NonNull
    private final IClickItemStation iClickItemStation;

    public StationsRecyclerAdapter(@NonNull Context context,
                                   @NonNull ArrayList<Station> arrStations,
                                   boolean collapse,
                                   @NonNull IClickItemStation iClickItemStation) {
        // The same context later supplies strings and colours in bindData.
        this.context = context;
        this.arrStations = arrStations;
        this.collapse = collapse;
        this.iClickItemStation = iClickItemStation;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Branches on the holder class that onCreateViewHolder picked from getItemViewType; station is
     * arrStations.get(position), so both name the same entry. Listeners are created fresh on each
     * bind and keep the position as it was at that bind.
     */
    private void bindData(RecyclerView.ViewHolder holder, Station station, int position) {
        if (holder instanceof FirstStationViewHolder) {
            // The connector image shows only when a second station exists; with a single station
            // it is hidden.
            if (arrStations.size() < 2) {
                holder.itemView.findViewById(R.id.imgStickItemFirstStationMap).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.imgStickItemFirstStationMap).setVisibility(View.VISIBLE);
            }

            /**
             * An unset 1st station is marked as (0, 0)
             * -> The Pick Up hint is shown.
             */
            if (arrStations.get(position).getLatLng() != null
                    && arrStations.get(position).getLatLng().latitude == 0) {
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMap)).setText(context.getString(R.string.pickup));
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMap)).setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview_hint));
            } else {
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMap)).setText(station.getAddress());
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMap)).setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview));
            }

            // The add button asks for a new station right after this row, e.g. the first row at
            // position 0 requests insertion at 1.
            holder.itemView.findViewById(R.id.imbAddItemFirstStationMap).setOnClickListener(new StatusFilterClickListener(position));

            // A view holds a single click listener, so the next line replaces this one and a tap
            // on the text collapses the list.
            holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMap).setOnClickListener(new FirstStationSelectListener(holder));

            holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMap).setOnClickListener(new StationCollapseSelectListener(holder, position));

        } else if (holder instanceof LastStationViewHolder) {

            /**
             * An unset last station is marked as (0, 0)
             * -> The Where To hint is shown.
             */
            if (station.getLatLng() != null
                    && station.getLatLng().latitude == 0) {
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMap)).setText(context.getString(R.string.where_to));
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMap)).setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview_hint));
            } else {
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMap)).setText(station.getAddress());
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMap)).setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview));
            }

            // With more than two stations the exchange button is hidden but keeps its space, since
            // INVISIBLE is used rather than GONE.
            if (arrStations.size() > 2) {
                holder.itemView.findViewById(R.id.imbExchangeItemLastStationMap).setVisibility(View.INVISIBLE);
            } else {
                // With two or fewer stations the button shows only when the application instance
                // exists and its trip status is 0 or 1; a null instance or any other status hides
                // it.
                if (!(MideroApplication.Companion.getInstance() != null
                        && MideroApplication.Companion.getInstance().getTripStatus() == 0)
                        && !(MideroApplication.Companion.getInstance() != null
                        && MideroApplication.Companion.getInstance().getTripStatus() == 1)) {
                    holder.itemView.findViewById(R.id.imbExchangeItemLastStationMap).setVisibility(View.INVISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.imbExchangeItemLastStationMap).setVisibility(View.VISIBLE);
                }
            }
            // Exchange taps go straight to onExchangeStations without any position.
            holder.itemView.findViewById(R.id.imbExchangeItemLastStationMap).setOnClickListener(new TopStatusClickListener());

            // Replaced by the next assignment on the same view, as on the first row, so the
            // collapse listener is the one that runs.
            holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMap).setOnClickListener(new LastStationSelectListener(holder));

            holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMap).setOnClickListener(new LastStationCollapseListener(holder, position));

        } else if (holder instanceof AmongStationViewHolder) {
            ((TextView) holder.itemView.findViewById(R.id.tvNumberOfAmongStationsItemAmongStationMap)).setText(arrStations.get(position).getAddress());

            // Tapping a middle row's text asks the host to remove the station at the position
            // bound here.
            holder.itemView.findViewById(R.id.tvNumberOfAmongStationsItemAmongStationMap).setOnClickListener(new StationRemoveClickListener(position));

            ((TextView) holder.itemView.findViewById(R.id.tvNumberOfAmongStationsItemAmongStationMap)).setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview));

        } else if (holder instanceof FirstStationCollapseViewHolder) {
            /**
             * An unset 1st station is marked as (0, 0)
             * -> The Pick Up hint is shown.
             */
            if (arrStations.get(position).getLatLng() != null
                    && arrStations.get(position).getLatLng().latitude == 0) {
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMapCollapse)).setText(context.getString(R.string.pickup));
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMapCollapse)).setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview_hint));
            } else {
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMapCollapse)).setText(station.getAddress());
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMapCollapse)).setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview));
            }

            // Replaced by the next assignment; on the collapsed first row a tap on the text asks
            // the host to toggle all stations instead of collapsing locally.
            holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMapCollapse).setOnClickListener(new FirstStationExpandListener(holder));

            holder.itemView.findViewById(R.id.tvDescriptionItemFirstStationMapCollapse).setOnClickListener(new FirstStationCollapseAllListener(holder));

        } else if (holder instanceof LastStationCollapseViewHolder) {
            /**
             * An unset last station is marked as (0, 0)
             * -> The Where To hint is shown.
             */
            if (station.getLatLng() != null
                    && station.getLatLng().latitude == 0) {
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMapCollapse)).setText(context.getString(R.string.where_to));
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMapCollapse)).setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview_hint));
            } else {
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMapCollapse)).setText(station.getAddress());
                ((TextView) holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMapCollapse)).setTextColor(ContextCompat.getColor(context, R.color.textcolor_textview));
            }

            // Replaced by the next assignment; a tap on the collapsed last row also goes to
            // onToggleAllStations.
            holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMapCollapse).setOnClickListener(new CollapseClickListener(holder));

            holder.itemView.findViewById(R.id.tvDescriptionItemLastStationMapCollapse).setOnClickListener(new LastStationCollapseListenerPlaceholder(holder));

        } else if (holder instanceof AmongStationCollapseViewHolder) {
            ((TextView) holder.itemView.findViewById(R.id.tvNumberOfAmongStationsItemAmongStationMapCollapse)).setText(String.valueOf(arrStations.size() - 2)
                    + " " + context.getString(R.string.station));

            // The summary text counts every station except the two ends, e.g. 5 stations read "3 "
            // plus the station string; a tap asks the host to toggle all.
            holder.itemView.findViewById(R.id.tvNumberOfAmongStationsItemAmongStationMapCollapse).setOnClickListener(new CollapseAllClickListener());

        }
    }

    @Override
    public int getItemCount() {
        // Every element keeps a row even when collapsed; hidden middle entries take transparent
        // rows instead of being dropped.
        return arrStations.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Anything that matches none of these types, including the transparent type 2 and the
        // reserved type 6, falls through to the transparent layout.
        if (viewType == TYPE_VIEWHOLDER.COMPANION.getFirstStationType()) {
            return new FirstStationViewHolder(inflater.inflate(R.layout.item_first_station_map, parent, false));
        } else if (viewType == TYPE_VIEWHOLDER.COMPANION.getLastStationType()) {
            return new LastStationViewHolder(inflater.inflate(R.layout.item_last_station_map, parent, false));
        } else if (viewType == TYPE_VIEWHOLDER.COMPANION.getAmongStationType()) {
            return new AmongStationViewHolder(inflater.inflate(R.layout.item_among_station_map, parent, false));
        } else if (viewType == TYPE_VIEWHOLDER.COMPANION.getFirstStationCollapseType()) {
            return new FirstStationCollapseViewHolder(inflater.inflate(R.layout.item_first_station_map_collapse, parent, false));
        } else if (viewType == TYPE_VIEWHOLDER.COMPANION.getLastStationCollapseType()) {
            return new LastStationCollapseViewHolder(inflater.inflate(R.layout.item_last_station_map_collapse, parent, false));
        } else if (viewType == TYPE_VIEWHOLDER.COMPANION.getAmongStationCollapseType()) {
            return new AmongStationCollapseViewHolder(inflater.inflate(R.layout.item_among_station_map_collapse, parent, false));
        } else {
            // bindData has no branch for this holder, so binding leaves the layout as inflated.
            return new AmongStationTransparentViewHolder(inflater.inflate(R.layout.item_station_among_transparent, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passes both the element and its index because some bindData branches read arrStations by
        // position again.
        bindData(holder, arrStations.get(position), position);
    }

    /**
     * Sets the mode and rebinds everything, because the view type of each row can change, e.g.
     * position 2 goes from a middle row to a transparent one.
     */
    public void collapseStation(boolean collapse) {
        this.collapse = collapse;
        notifyDataSetChanged();
    }

    /**
     * Tests run first, then last, then position 1 in collapsed mode, so their order settles
     * overlaps: one station gives only type 0 or 4, and two collapsed stations make position 1 the
     * last row (7), not the summary. Five collapsed stations give types 4, 5, 2, 2, 7.
     */
    @Override
    public int getItemViewType(int position) {
        if (!collapse) {
            if (position == 0) {
                return TYPE_VIEWHOLDER.COMPANION.getFirstStationType();
            } else if (position == arrStations.size() - 1) {
                return TYPE_VIEWHOLDER.COMPANION.getLastStationType();
            } else {
                return TYPE_VIEWHOLDER.COMPANION.getAmongStationType();
            }
        } else {
            if (position == 0) {
                return TYPE_VIEWHOLDER.COMPANION.getFirstStationCollapseType();
            } else if (position == arrStations.size() - 1) {
                return TYPE_VIEWHOLDER.COMPANION.getLastStationCollapseType();
            } else if (position == 1) {
                return TYPE_VIEWHOLDER.COMPANION.getAmongStationCollapseType();
            } else {
                return TYPE_VIEWHOLDER.COMPANION.getAmongTransparentType();
            }
        }
    }

    /**
     * Holds the view-type numbers behind a single Companion reached through COMPANION;
     * RecyclerView pools holders by these numbers, so they must stay distinct.
     */
    public interface TYPE_VIEWHOLDER {
        Companion COMPANION = Companion.INSTANCE;

        final class Companion {
            final static Companion INSTANCE = new Companion();

            /**
             * Values run 0 to 7, with the reserved 6 placed between the collapsed middle 5 and the
             * collapsed last 7.
             */
            private static int TYPE_AMONG_STATION = 1;
            private static int TYPE_AMONG_TRANSPARENT = 2;
            private final static int TYPE_FIRST_STATION = 0;
            private static int TYPE_LAST_STATION = 3;
            private static int TYPE_FIRST_STATION_COLLAPSE = 4;
            private static int TYPE_AMONG_STATION_COLLAPSE = 5;
            private static int TYPE_LAST_STATION_COLLAPSE = 7;
            private static int TYPE_RESERVED = 6;

            /**
             * The private constructor leaves INSTANCE as the only Companion object.
             */
            private Companion() { }

            public int getFirstStationType() {
                return TYPE_FIRST_STATION;
            }

            public int getAmongStationType() {
                return TYPE_AMONG_STATION;
            }

            public int getAmongTransparentType() {
                return TYPE_AMONG_TRANSPARENT;
            }

            public int getLastStationType() {
                return TYPE_LAST_STATION;
            }

            public int getFirstStationCollapseType() {
                return TYPE_FIRST_STATION_COLLAPSE;
            }

            public int getAmongStationCollapseType() {
                return TYPE_AMONG_STATION_COLLAPSE;
            }

            public int getLastStationCollapseType() {
                return TYPE_LAST_STATION_COLLAPSE;
            }

            /**
             * The reserved type has no layout of its own; onCreateViewHolder gives it the
             * transparent one.
             */
            public int getReservedType() {
                return TYPE_RESERVED;
            }
        }
    }

    /**
     * Keeps the first row's bound position and reports one past it to onAddStation.
     */
    private class StatusFilterClickListener implements View.OnClickListener {
        private int mPosition;

        public StatusFilterClickListener(int mPosition) {
            this.mPosition = mPosition;
        }

        @Override
        public void onClick(View v) {
            iClickItemStation.onAddStation(mPosition + 1);
        }
    }

    /**
     * Holds no state; each tap only calls onExchangeStations.
     */
    private class TopStatusClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            iClickItemStation.onExchangeStations();
        }
    }

    /**
     * Only moves focus to the row's root view; bindData sets it and then sets another listener on
     * the same view.
     */
    private static class FirstStationSelectListener implements View.OnClickListener {
        private RecyclerView.ViewHolder mHolder;

        public FirstStationSelectListener(RecyclerView.ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            mHolder.itemView.requestFocus();
        }
    }

    /**
     * Same focus-only behaviour for the expanded last row.
     */
    private static class LastStationSelectListener implements View.OnClickListener {
        private RecyclerView.ViewHolder mHolder;

        public LastStationSelectListener(RecyclerView.ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            mHolder.itemView.requestFocus();
        }
    }

    /**
     * Keeps the middle row's position as of its bind and reports it unchanged to onRemoveStation.
     */
    private class StationRemoveClickListener implements View.OnClickListener {
        private int mPosition;

        public StationRemoveClickListener(int mPosition) {
            this.mPosition = mPosition;
        }

        @Override
        public void onClick(View v) {
            iClickItemStation.onRemoveStation(mPosition);
        }
    }

    /**
     * Focus-only listener for the collapsed last row; replaced in bindData by the toggle listener.
     */
    private static class CollapseClickListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;

        public CollapseClickListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            holder.itemView.requestFocus();
        }
    }

    /**
     * Focus-only listener for the collapsed first row; replaced in bindData by the toggle
     * listener.
     */
    private static class FirstStationExpandListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;

        public FirstStationExpandListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            holder.itemView.requestFocus();
        }
    }

    /**
     * Used by the summary row; reports the tap without a position.
     */
    private class CollapseAllClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            iClickItemStation.onToggleAllStations();
        }
    }

    /**
     * Stores the holder but its tap only calls onToggleAllStations.
     */
    private class FirstStationCollapseAllListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;

        public FirstStationCollapseAllListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            iClickItemStation.onToggleAllStations();
        }
    }

    /**
     * Stores the holder but its tap only calls onToggleAllStations, like the first-row version.
     */
    private class LastStationCollapseListenerPlaceholder implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;

        public LastStationCollapseListenerPlaceholder(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            iClickItemStation.onToggleAllStations();
        }
    }

    /**
     * Ignores its holder and position; any tap calls collapseStation(true), which switches every
     * row to its collapsed type.
     */
    private class StationCollapseSelectListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;
        private int position;

        public StationCollapseSelectListener(RecyclerView.ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            collapseStation(true);
        }
    }

    private class LastStationCollapseListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;
        private int position;

        public LastStationCollapseListener(RecyclerView.ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        public void onClick(View v) {
            collapseStation(true);
        }
    }

    /**
     * Rebinds only position 1, which is the last station when exactly two exist, so its exchange
     * button reads the trip status again; with any other size nothing is redrawn.
     */
    public void hideButtonExchange() {
        if (arrStations.size() == 2) {
            notifyItemChanged(1);
        }
    }

    /**
     * Static accessor returning the callback held by the given adapter; a null adapter throws
     * NullPointerException.
     */
    public static IClickItemStation getIClickItemStation(StationsRecyclerAdapter adapter) {
        return adapter.iClickItemStation;
    }

    /**
     * Contract the host implements; the adapter itself never changes arrStations in response to
     * these calls.
     */
    public interface IClickItemStation {
        void onExchangeStations();

        /**
         * position is where the new station should go, one past the tapped row.
         */
        void onAddStation(int position);

        void onToggleAllStations();

        /**
         * position is the index the tapped middle row had when it was last bound.
         */
        void onRemoveStation(int position);
    }

    /**
     * The holders carry no fields; bindData looks views up through itemView on every bind.
     */
    public static final class FirstStationViewHolder extends RecyclerView.ViewHolder {

        public FirstStationViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class LastStationViewHolder extends RecyclerView.ViewHolder {

        public LastStationViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class AmongStationViewHolder extends RecyclerView.ViewHolder {

        public AmongStationViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class AmongStationTransparentViewHolder extends RecyclerView.ViewHolder {

        public AmongStationTransparentViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * A non-static inner class, so each instance refers to its adapter; bindData still matches it
     * by instanceof like the others.
     */
    public final class FirstStationCollapseViewHolder extends RecyclerView.ViewHolder {

        public FirstStationCollapseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class LastStationCollapseViewHolder extends RecyclerView.ViewHolder {

        public LastStationCollapseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static final class AmongStationCollapseViewHolder extends RecyclerView.ViewHolder {

        public AmongStationCollapseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
