/*
 * Shows the switchboards as RecyclerView rows. onCreateViewHolder inflates a row into a
 * SwitchboardViewHolder, which looks up the name and number views once, and onBindViewHolder fills
 * them from the switchboard at the position. Each bind also attaches a click listener built from
 * this adapter and the bound position. The list is stored as given, not copied, so the row count
 * follows whatever the caller's list holds at each layout.
 */
package com.midero.phucxuyen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * One row per switchboard, with its name and number; a tap asks to call that number.
 */
public final class AdapterCallSwitchboards extends RecyclerView.Adapter<AdapterCallSwitchboards.SwitchboardViewHolder> {
    private final List<GetServiceResponse.Switchboard> switchboards;
    private final IAdapterCallSwitchboards listener;

    public interface IAdapterCallSwitchboards {
        void callSwitchboard(@NotNull String phoneNumber);
    }

    public AdapterCallSwitchboards(@NotNull List<GetServiceResponse.Switchboard> switchboards,
                                   @NotNull IAdapterCallSwitchboards listener) {
        this.switchboards = switchboards;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return switchboards.size();
    }

    @NotNull
    @Override
    public SwitchboardViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while parent
        // still supplies the layout parameters.
        return new SwitchboardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_call_switchboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull SwitchboardViewHolder holder, int position) {
        GetServiceResponse.Switchboard switchboard = switchboards.get(position);
        holder.tvName.setText(switchboard.getName());
        holder.tvPhoneNumber.setText(switchboard.getPhoneNumber());
        // The listener is replaced on every bind because holders are recycled; keeping the old one
        // would report the position of the row the view showed before.
        holder.itemView.setOnClickListener(new SearchPlaceClickListener2(this, position));
    }

    @NotNull
    public final List<GetServiceResponse.Switchboard> getSwitchboards() {
        return switchboards;
    }

    @NotNull
    public final IAdapterCallSwitchboards getListener() {
        return listener;
    }

    static final class SwitchboardViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPhoneNumber;

        SwitchboardViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvNameSwitchboard);
            tvPhoneNumber = (TextView) itemView.findViewById(R.id.tvPhoneNumberSwitchboard);
        }
    }
}
