/*
 * Binds a list of blacklisted drivers to RecyclerView rows, each with a driver label, a reason
 * line and a remove button. A remove click goes through RemoveClickListener to the
 * IBlackListAdapter listener with the row's current position and driver id. After the server
 * confirms the removal, removeBlackDriverSuccessed drops that row from the same list the adapter
 * reads its count and rows from.
 */
package com.midero.phucxuyen.blacklist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.GetBlackListResponse;
import com.midero.phucxuyen.base.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class BlackListAdapter extends BaseRecyclerAdapter {

    /**
     * Taken from the parent in createViewHolder, so it stays null until the first row view is
     * created; bindHolder reads it for every label string.
     */
    private Context context;
    @NotNull
    private List<GetBlackListResponse.DriverItem> listBlackDriver;
    @NotNull
    private final IBlackListAdapter listener;

    public BlackListAdapter(@NotNull List<GetBlackListResponse.DriverItem> listBlackDriver, @NotNull IBlackListAdapter listener) {
        super();
        this.listBlackDriver = listBlackDriver;
        this.listener = listener;
    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        final View view = inflater.inflate(R.layout.item_black_list_edsdk, parent, false);
        return new BlackDriverViewHolder(view);
    }

    /**
     * A new RemoveClickListener is set on each bind, so a recycled holder replaces its earlier
     * listener instead of keeping one per old row.
     */
    @Override
    public void bindHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The context may not be set yet, in which case "null" is shown as the label
        ((TextView) holder.itemView.findViewById(R.id.tvDriverNameItemBlackList)).setText((context != null ? context.getString(R.string.driver_) : null) + " " + listBlackDriver.get(position).getDriverName());
        // A null reason shows the reason_ label followed by the undefined string; a present reason
        // shows the note_ label followed by the text.
        if (listBlackDriver.get(position).getReason() != null) {
            ((TextView) holder.itemView.findViewById(R.id.tvReasonItemBlackList)).setText((context != null ? context.getString(R.string.note_) : null) + " " + listBlackDriver.get(position).getReason());
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tvReasonItemBlackList)).setText((context != null ? context.getString(R.string.reason_) : null) + " " + (context != null ? context.getString(R.string.undefined) : null));
        }
        ((ImageView) holder.itemView.findViewById(R.id.btnRemoveItemBlackList)).setOnClickListener(new RemoveClickListener(this, holder));
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, so rows change only after a later
     * notify call; the new list must support remove for removeBlackDriverSuccessed.
     */
    public final void setListBlackDriver(@NotNull List<GetBlackListResponse.DriverItem> newListBlackDriver) {
        listBlackDriver = newListBlackDriver;
    }

    @Override
    public int getViewTypeForPosition(int position) {
        // The same value for every position, so all rows share the one item layout.
        return -1;
    }

    @Override
    public int getDataCount() {
        return listBlackDriver.size();
    }

    @NotNull
    public final List<GetBlackListResponse.DriverItem> getListBlackDriver() {
        return this.listBlackDriver;
    }

    @NotNull
    public final IBlackListAdapter getListener() {
        return this.listener;
    }

    /**
     * The position must still match the current list: removing 2 from five entries leaves four,
     * animates only that row out and shifts the later rows up by one.
     */
    public final void removeBlackDriverSuccessed(int position) {
        listBlackDriver.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Keeps no view references, so bindHolder looks up each child by id on every bind.
     */
    public static final class BlackDriverViewHolder extends RecyclerView.ViewHolder {

        public BlackDriverViewHolder(@NotNull View view) {
            super(view);

        }

    }

    /**
     * driverId may be null, as the row's id is passed through unchecked.
     */
    public interface IBlackListAdapter {
        void onRemoveClick(int position, @Nullable String driverId);
    }

}
