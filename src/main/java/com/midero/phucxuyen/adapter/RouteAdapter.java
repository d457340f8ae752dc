/*
 * Shows tabs over the host's route list. Each bind writes the route's name and marks the row whose
 * index equals selectedPosition. A tap updates that index, rebinds every row so only the tapped
 * one shows as selected, and then tells the host.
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
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;

import java.util.ArrayList;

/**
 * The routes (groups of services) of the map screen, one tab each by name; the tab last picked is
 * marked. The list is the host's own, kept by reference. A tap is reported to the host by position.
 */
public final class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteViewHolder> {
    private final Context context;
    private final ArrayList<GetServiceResponse.TripItem> routes;
    private final ItemSelectListener listener;
    /**
     * Starts at 0, so the first route is marked before any tap. If the list shrinks below this
     * index, no row is marked.
     */
    private int selectedPosition;

    public RouteAdapter(@NonNull Context context, @NonNull ArrayList<GetServiceResponse.TripItem> routes,
                        @NonNull ItemSelectListener listener) {
        this.context = context;
        this.routes = routes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.routes.size();
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        return new RouteViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_route, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RouteViewHolder holder, int position) {
        holder.tvName.setText(this.routes.get(position).getName());
        holder.itemView.setSelected(position == this.selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getAdapterPosition();
                // A full rebind is needed because the row marked before must lose its selected
                // state too. With three routes and index 0 marked, tapping the third sets 2 and
                // rebinds all rows, so row 0 clears and row 2 is marked.
                notifyDataSetChanged();
                listener.onItemSelected(selectedPosition);
            }
        });
    }

    static final class RouteViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        RouteViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tvNameItemRoute);
        }
    }

    /** The screen that shows the routes. */
    public interface ItemSelectListener {
        void onItemSelected(int position);
    }
}
