package com.midero.phucxuyen.rewards;

import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.Nullable;

/**
 * Presenter-side operations for the rewards screen. RewardsPresenter forwards most of them
 * straight to its view.
 */
public interface RewardsContract extends BasePresenter {

    void hideLoading();

    void showEmptyState();

    void showLoading();

    void showRewardList();

    void openPromotionDetails();

    void submitPromotionCode(@Nullable String code);

    void showProgress();

    void onDestroy();

    void hideContent();

    void showClearButton();

    void hideClearButton();
}
