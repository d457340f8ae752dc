/*
 * Builds one row per payment method, with a label and a tick for the chosen one. onBindViewHolder
 * picks the label by type: type 1 uses the cash text, type 2 joins the midero_pay string, the
 * formatted balance and the detail, and any other type shows the detail as it is. removeAt and
 * insert change the list and announce only the affected row, so the RecyclerView keeps the other
 * rows and shifts their positions.
 */
package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.PaymentMethodDetail;
import com.midero.phucxuyen.utils.StringFormatter;

import java.util.ArrayList;

/**
 * Rows of the payment methods: cash (type 1), the wallet (type 2, with its balance and currency)
 * or a card (its number in detail). The chosen one is ticked. The list is kept by reference, so
 * the screens change it and then notify.
 */
public final class PaymentMethodAdapter extends RecyclerView.Adapter<CreditCardViewHolder> {

    private final Context context;
    private final ArrayList<PaymentMethodDetail> paymentMethods;
    private final IPaymentMethodAdapter listener;

    public interface IPaymentMethodAdapter {
        void onClickMethod(int position);
    }

    public PaymentMethodAdapter(@NonNull Context context, @NonNull ArrayList<PaymentMethodDetail> paymentMethods,
                                @NonNull IPaymentMethodAdapter listener) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CreditCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreditCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CreditCardViewHolder holder, int position) {
        PaymentMethodDetail method = paymentMethods.get(position);
        if (method.getType() == 1) {
            holder.getTvCreditCardNumber().setText(R.string.cash);
        } else if (method.getType() == 2) {
            // A missing balance counts as 0 and a missing detail adds an empty string, so the text
            // never contains the word null.
            int balance = method.getMoney() != null ? method.getMoney() : 0;
            holder.getTvCreditCardNumber().setText(context.getString(R.string.midero_pay) + ": "
                    + StringFormatter.INSTANCE.formatThousands(balance) + " " + (method.getDetail() != null ? method.getDetail() : ""));
        } else {
            holder.getTvCreditCardNumber().setText(method.getDetail());
        }
        // Set both ways on each bind, since recycled holders keep the visibility of the row they
        // last showed.
        holder.getImgCheck().setVisibility(method.isChosen() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so rows moved by removeAt or insert report
                // their current index.
                listener.onClickMethod(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    public final void removeAt(int position) {
        // position must be from 0 to size minus one, or the list throws IndexOutOfBoundsException
        // before any notify.
        paymentMethods.remove(position);
        notifyItemRemoved(position);
    }

    public final void insert(@NonNull PaymentMethodDetail paymentMethod, int position) {
        // Accepts 0 to size inclusive; inserting at size appends the method as the last row.
        paymentMethods.add(position, paymentMethod);
        notifyItemInserted(position);
    }
}
