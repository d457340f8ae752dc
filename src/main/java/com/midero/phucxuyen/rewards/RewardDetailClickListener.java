/*
 * Click handler for a promotion row's detail view. On each click it reads the holder's position,
 * takes the promotion at that index in the adapter's list and passes it to the adapter listener's
 * onClickPromotionView.
 */
package com.midero.phucxuyen.rewards;

import android.view.View;

import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;

final class RewardDetailClickListener implements View.OnClickListener {

    final PromotionAdapter presenter;
    final PromotionAdapter.RewardViewHolder holder;

    RewardDetailClickListener(PromotionAdapter adapter, PromotionAdapter.RewardViewHolder viewHolder) {
        this.presenter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View clickedView) {
        this.presenter.getListener().onClickPromotionView(
                (CheckPromotionCodeResponse.Promotion) this.presenter.getPromotions().get(this.holder.getPosition()));
    }
}
