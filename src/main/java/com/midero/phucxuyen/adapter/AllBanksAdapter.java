/*
 * Lists payment gateways with logo, name and a tick. The tick comes from comparing each gateway's
 * name with chosenName, so choosing another gateway means calling setBanks with the new name,
 * which also replaces the rows and redraws them. A tap looks up the gateway at the holder's
 * position at the time of the tap and hands it to IAllBanksAdapter.
 */
package com.midero.phucxuyen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.PaymentGateway;
import com.midero.phucxuyen.utils.ImageLoader;

import java.util.List;

/**
 * Rows of the payment gateways (banks, wallets) a top-up can go through: logo and name. The one
 * whose name is the chosen one is ticked. A tap hands the gateway to the listener.
 */
public final class AllBanksAdapter extends RecyclerView.Adapter<AllBanksAdapter.BankViewHolder> {

    private final Context context;
    private final List<PaymentGateway> banks;
    private final IAllBanksAdapter listener;
    @Nullable
    private String chosenName;

    public interface IAllBanksAdapter {
        void onClickBank(@NonNull PaymentGateway bankDetail);
    }

    public AllBanksAdapter(@NonNull Context context, @NonNull List<PaymentGateway> banks, @NonNull IAllBanksAdapter listener,
                           @Nullable String chosenName) {
        this.context = context;
        this.banks = banks;
        this.listener = listener;
        this.chosenName = chosenName;
    }

    /**
     * Shows these gateways instead of the current ones; chosenName is the name of the gateway
     * chosen so far.
     */
    public final void setBanks(@NonNull List<PaymentGateway> banks, @Nullable String chosenName) {
        // Clears and refills the list passed to the constructor, so the caller's own list changes
        // too.
        this.banks.clear();
        this.banks.addAll(banks);
        this.chosenName = chosenName;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BankViewHolder holder, int position) {
        PaymentGateway bank = banks.get(position);
        holder.tvName.setText(bank.getName());
        // Without an image address the placeholder is set directly, so a recycled row does not
        // keep the previous gateway's logo.
        if (bank.getImageUrl() != null) {
            ImageLoader.INSTANCE.loadImage(context, bank.getImageUrl(), holder.imgLogo, R.drawable.ic_no_image, R.drawable.ic_no_image);
        } else {
            holder.imgLogo.setImageResource(R.drawable.ic_no_image);
        }
        // The null check on the name keeps a gateway without a name from being ticked, even when
        // chosenName is null too.
        boolean chosen = bank.getName() != null && bank.getName().equals(chosenName);
        holder.imgCheck.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not captured at bind time, so it follows rows
                // shifted by later inserts or removals.
                listener.onClickBank(banks.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    static final class BankViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgLogo;
        final TextView tvName;
        final ImageView imgCheck;

        BankViewHolder(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.imgLogoItemBank);
            tvName = itemView.findViewById(R.id.tvNameItemBank);
            imgCheck = itemView.findViewById(R.id.imgCheckItemBank);
        }
    }
}
