package com.midero.phucxuyen.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;

/**
 * A row of a service list: the service's picture, its name, the time until its nearest driver
 * arrives and its fare.
 */
public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    final ImageView imgService;
    final TextView tvName;
    final TextView tvTime;
    final TextView tvPrice;

    public ServiceViewHolder(@NonNull View itemView) {
        super(itemView);
        this.imgService = itemView.findViewById(R.id.imgServiceItemGroupService);
        this.tvName = itemView.findViewById(R.id.tvNameItemGroupService);
        this.tvTime = itemView.findViewById(R.id.tvTimeItemGroupService);
        this.tvPrice = itemView.findViewById(R.id.tvPriceItemGroupService);
    }
}
