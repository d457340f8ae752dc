/*
 * Success handler for the promotion-code request; it routes each ApiResponse to the view as a
 * correct or an incorrect promotion, together with the code that was sent.
 */
package com.midero.phucxuyen.rewards;

import io.reactivex.functions.Consumer;

import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;
import com.midero.phucxuyen.model.ApiResponse;

final class PromotionResponseConsumer<T> implements Consumer<ApiResponse<CheckPromotionCodeResponse>> {

    final RewardsPresenter presenter;
    final String query;

    PromotionResponseConsumer(RewardsPresenter rewardsPresenter, String code) {
        this.presenter = rewardsPresenter;
        // The code is captured when the request is built, so the view receives the code that was
        // sent even if the field has changed since.
        this.query = code;
    }

    @Override
    public final void accept(ApiResponse<CheckPromotionCodeResponse> response) {
        Integer success;
        boolean isSuccess;
        // Only a success value of exactly 1 counts: null, 0 or 2 all take the incorrect branch.
        if ((success = response.getSuccess()) != null && success == 1) {
            isSuccess = true;
        } else {
            isSuccess = false;
        }

        if (isSuccess) {
            this.presenter.getView().showPromotionItem();
            this.presenter.getView().displayPromotionCorrect(this.query, response.getData());
        } else {
            this.presenter.getView().displayPromotionInCorrect(response.getErrorCode(),
                    response.getMessage(), response.getData(), this.query);
        }

    }
}
