/*
 * Each history entry is bound to a row by its position. The date text is shown as given, and the
 * amount is formatted with thousands grouping and followed by its currency. Besides the shared
 * list, the adapter keeps only the context it inflates with. Because getItemCount and
 * onBindViewHolder read the list live, a change to it appears only after the owner calls a notify
 * method.
 */
package com.midero.phucxuyen.payment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.AllPaymentHistories;
import com.midero.phucxuyen.utils.StringFormatter;

import java.util.ArrayList;

/**
 * Rows of the wallet history: date and amount with its currency. The list is the fragment's own,
 * kept by reference; the fragment changes it and then notifies.
 */
public final class PaymentHistoriesAdapter extends RecyclerView.Adapter<PaymentHistoriesAdapter.HistoryViewHolder> {

    private final Context context;
    private final ArrayList<AllPaymentHistories.EachPaymentHistory> histories;

    public PaymentHistoriesAdapter(@NonNull Context context, @NonNull ArrayList<AllPaymentHistories.EachPaymentHistory> histories) {
        this.context = context;
        this.histories = histories;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        AllPaymentHistories.EachPaymentHistory history = histories.get(position);
        holder.tvDate.setText(history.getCreatedAt());
        // A null amount shows as the formatted 0 instead of failing on unboxing. A null currency
        // becomes an empty string, so the text still ends with the space.
        int amount = history.getAmount() != null ? history.getAmount() : 0;
        holder.tvAmount.setText(StringFormatter.INSTANCE.formatThousands(amount) + " "
                + (history.getCurrency() != null ? history.getCurrency() : ""));
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    /**
     * Both text views are looked up once, when the holder is created, so each bind only sets their
     * text.
     */
    static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final TextView tvAmount;

        HistoryViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDateItemPaymentHistory);
            tvAmount = itemView.findViewById(R.id.tvAmountItemPaymentHistory);
        }
    }
}
