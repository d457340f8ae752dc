/*
 * Screen-side callbacks of the rewards screen, driven by RewardsPresenter and the promotion
 * consumers.
 */
package com.midero.phucxuyen.rewards;

import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.Nullable;

public interface RewardsView extends BaseView<RewardsContract> {

    void showViewPager();

    void hideViewPager();

    /**
     * Reached through hidePromotionProgress, and through ShowLoadingAction once a promotion
     * request ends.
     */
    void hideProgressbarCheckPromotion();

    /**
     * Called by PromotionResponseConsumer for any success value other than 1, with the submitted
     * code passed last.
     */
    void displayPromotionInCorrect(@Nullable Integer errorCode, @Nullable String message,
                                   @Nullable CheckPromotionCodeResponse response, @Nullable String code);

    void displayPromotionCorrect(@Nullable String code, @Nullable CheckPromotionCodeResponse
            response);

    void showTabLayout();

    void openFragmentPromotionDetails();

    void showProgressbarCheckPromotion();

    void showPromotionItem();

    void hideTabLayout();

    void hidePromotionItemAndResetPromotionResponse();
}
