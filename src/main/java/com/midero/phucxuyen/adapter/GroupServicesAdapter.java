package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.utils.ImageLoader;

import java.util.ArrayList;

/**
 * The services of a group (a route of the map screen), one row each with picture, name, time and
 * fare; the selected one is marked. The list is the host's own, kept by reference: the host changes
 * it and calls refresh. A tap is reported to the host by position.
 */
public final class GroupServicesAdapter extends RecyclerView.Adapter<ServiceViewHolder> {
    private final Context context;
    private final ArrayList<GetServiceResponse.Services> items;
    private final IGroupServicesAdapter listener;

    public GroupServicesAdapter(@NonNull Context context, @NonNull ArrayList<GetServiceResponse.Services> items,
                                @NonNull IGroupServicesAdapter listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    public final ArrayList<GetServiceResponse.Services> getItems() {
        return this.items;
    }

    /** Redraws every row, after the host changed the services, their times or their fares. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_group_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ServiceViewHolder holder, int position) {
        GetServiceResponse.Services service = this.items.get(position);
        holder.tvName.setText(service.getName());
        holder.tvTime.setText(service.getTime());
        holder.tvPrice.setText(service.getPrice());
        holder.itemView.setSelected(service.isSelected());
        if (service.getImage() != null) {
            ImageLoader.INSTANCE.loadImage(this.context, service.getImage(), holder.imgService);
        } else {
            holder.imgService.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onClickService(holder.getAdapterPosition());
            }
        });
    }

    /** The screen that shows the services. */
    public interface IGroupServicesAdapter {
        void onClickService(int position);
    }
}
