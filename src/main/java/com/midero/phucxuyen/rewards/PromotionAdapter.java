/*
 * Promotions are bound by position into cards, and each card's taps go to per-row listener objects
 * that are given this adapter and the row's holder. setPromotionData replaces the contents in
 * place: it clears the shared list, refills it from the response and asks for a full refresh, so
 * the owner's reference to the list stays valid. The stored promotionCode is read only at bind
 * time, as a fallback label. It is null until setPromotionData first runs.
 */
package com.midero.phucxuyen.rewards;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;
import com.midero.phucxuyen.utils.ImageLoader;

import java.util.List;

/**
 * Cards of the promotions a checked code gives: banner, name and code, and a "book now" button.
 * Tapping the card asks for the promotion's details; the button books with it. The list is the
 * fragment's own, kept by reference.
 */
public final class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.RewardViewHolder> {

    private final Context context;
    private final List<CheckPromotionCodeResponse.Promotion> promotions;
    /**
     * The listener and the list are both exposed through the public getters below.
     */
    private final IPromotionAdapter listener;
    /**
     * The code the promotions were found with; shown for a promotion that carries none.
     */
    @Nullable
    private String promotionCode;

    public interface IPromotionAdapter {
        void onClickBookNowButton(@NonNull CheckPromotionCodeResponse.Promotion promotion);

        void onClickPromotionView(@NonNull CheckPromotionCodeResponse.Promotion promotion);
    }

    public PromotionAdapter(@NonNull Context context, @NonNull List<CheckPromotionCodeResponse.Promotion> promotions,
                            @NonNull IPromotionAdapter listener) {
        this.context = context;
        this.promotions = promotions;
        this.listener = listener;
    }

    @NonNull
    public final IPromotionAdapter getListener() {
        return listener;
    }

    @NonNull
    public final List<CheckPromotionCodeResponse.Promotion> getPromotions() {
        return promotions;
    }

    /**
     * Shows the promotions of data, found with promotionCode, instead of the current ones; no data
     * empties the list.
     */
    public final void setPromotionData(@NonNull String promotionCode, @Nullable CheckPromotionCodeResponse data) {
        this.promotionCode = promotionCode;
        // Clearing changes the very list passed to the constructor, so the owner sees the new
        // contents. A null response, or a response with no list, leaves the list empty, but the
        // code is still stored.
        promotions.clear();
        if (data != null && data.getListPromotions() != null) {
            promotions.addAll(data.getListPromotions());
        }
        // The whole list is refreshed because any number of rows may have been removed and added.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RewardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        CheckPromotionCodeResponse.Promotion promotion = promotions.get(position);
        ImageLoader.INSTANCE.loadImage(context, promotion.getImg_banner(), holder.imgBanner, R.drawable.ic_no_image, R.drawable.ic_no_image);
        holder.tvName.setText(promotion.getName());
        // A promotion with no code of its own shows the code it was searched with. For example, if
        // every promotion in the response has a null code, every card shows that searched code.
        holder.tvCode.setText(promotion.getPromotion_code() != null ? promotion.getPromotion_code() : promotionCode);
        // Holders are recycled, so each bind replaces the previous click listeners with new ones.
        // The new listeners are given the holder, not a fixed position.
        holder.itemView.setOnClickListener(new RewardDetailClickListener(this, holder));
        holder.btnBookNow.setOnClickListener(new RewardActionClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    /**
     * The four views are found once, when the holder is created, and binding only fills them.
     */
    public static final class RewardViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgBanner;
        final TextView tvName;
        final TextView tvCode;
        final Button btnBookNow;

        RewardViewHolder(View itemView) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.imgBannerItemReward);
            tvName = itemView.findViewById(R.id.tvNameItemReward);
            tvCode = itemView.findViewById(R.id.tvCodeItemReward);
            btnBookNow = itemView.findViewById(R.id.btnBookNowItemReward);
        }
    }
}
