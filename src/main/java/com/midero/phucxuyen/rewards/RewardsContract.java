/*
 * Actions that RewardsPresenter offers the rewards screen. In RewardsPresenter each one forwards
 * to a RewardsView method, and submitPromotionCode also starts the promotion-code request.
 */
package com.midero.phucxuyen.rewards;

import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.Nullable;

public interface RewardsContract extends BasePresenter {

    void showViewPager();

    void hideViewPager();

    void hidePromotionProgress();

    void showTabLayout();

    void openPromotionDetails();

    void submitPromotionCode(@Nullable String code);

    void showPromotionProgress();

    void onDestroy();

    void showPromotionItem();

    void hideTabLayout();

    void hidePromotionItem();
}
