/*
 * Click handler for the book-now action of a promotion row. On each click it reads the holder's
 * position, takes the promotion at that index in the adapter's list and passes it to the adapter
 * listener's onClickBookNowButton.
 */
package com.midero.phucxuyen.rewards;

import android.view.View;

import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;

final class RewardActionClickListener implements View.OnClickListener {

    final PromotionAdapter presenter;
    final PromotionAdapter.RewardViewHolder holder;

    RewardActionClickListener(PromotionAdapter adapter, PromotionAdapter.RewardViewHolder viewHolder) {
        this.presenter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View clickedView) {
        this.presenter.getListener().onClickBookNowButton(
                (CheckPromotionCodeResponse.Promotion) this.presenter.getPromotions().get(holder.getPosition()));
    }
}
