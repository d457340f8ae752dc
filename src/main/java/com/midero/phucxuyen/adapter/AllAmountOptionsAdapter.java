/*
 * Shows preset amounts as rows whose text colour marks the one selected item. The selection lives
 * in the items themselves: setSelectedPosition rewrites every item's flag and redraws all rows.
 * onBindViewHolder then reads the flag to choose between the primary colour and the normal text
 * colour. Each bind also attaches a click listener built from this adapter and the holder.
 */
package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.TextFlag;

import java.util.ArrayList;

/**
 * The preset top-up amounts, in a row. The flag of an item marks the selected one, which is shown
 * in the primary colour. A tap hands the amount's text and position to the listener.
 */
public final class AllAmountOptionsAdapter extends RecyclerView.Adapter<AllAmountOptionsAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<TextFlag> items;
    private final AllAmountOptionsListener listener;

    public interface AllAmountOptionsListener {
        void onClickAmountOption(@Nullable String amount, int adapterPosition);
    }

    public AllAmountOptionsAdapter(@NonNull Context context, @NonNull ArrayList<TextFlag> items,
                                   @NonNull AllAmountOptionsListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    public final ArrayList<TextFlag> getItems() {
        return items;
    }

    @NonNull
    public final AllAmountOptionsListener getListener() {
        return listener;
    }

    /**
     * Selects the item at position and unselects the others; -1 unselects all.
     */
    public final void setSelectedPosition(int position) {
        // Example: with three items and position 1 the flags become false, true, false. With -1,
        // or any position outside 0 to size minus one, no index matches and all become false.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setFlag(i == position);
        }
        // A full refresh, because up to two rows change their look, the old selected one and the
        // new one, and the old position is not kept.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_amount_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextFlag item = items.get(position);
        holder.tvAmount.setText(item.getText());
        // Both branches set a colour since holders are recycled; a row that was once selected
        // would otherwise keep the primary colour.
        holder.tvAmount.setTextColor(ContextCompat.getColor(context,
                item.isFlag() ? R.color.colorPrimary : R.color.textcolor_textview));
        holder.itemView.setOnClickListener(new StationItemFareClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmountItemAmountOption);
        }
    }
}
