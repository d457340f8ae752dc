package com.midero.phucxuyen.rewards;

import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.Nullable;

public interface RewardsView extends BaseView<RewardsContract> {

    void hideLoading();

    void showEmptyState();

    void showLoading();

    /**
     * Called when the server does not report success as 1. Any of the arguments may be null.
     */
    void displayPromotionInCorrect(@Nullable Integer errorCode, @Nullable String message,
                                   @Nullable CheckPromotionCodeResponse response, @Nullable String code);

    /**
     * Called on success, after the content has been hidden.
     */
    void displayPromotionCorrect(@Nullable String code, @Nullable CheckPromotionCodeResponse
            response);

    void showRewardList();

    void clearQuery();

    void showProgress();

    void hideContent();

    void showClearButton();

    void hideClearButton();
}
