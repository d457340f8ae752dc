/*
 * Error handler for the promotion-code request: whatever the throwable is, it shows the view's
 * message for ErrorCodes' request-failed code with null text.
 */
package com.midero.phucxuyen.rewards;

import io.reactivex.functions.Consumer;

import com.midero.phucxuyen.constant.ErrorCodes;

final class PromotionErrorConsumer<T> implements Consumer<Throwable> {

    final RewardsPresenter presenter;

    PromotionErrorConsumer(RewardsPresenter rewardsPresenter) {
        this.presenter = rewardsPresenter;
    }

    @Override
    public final void accept(Throwable error) {
        this.presenter.getView().showMessageWithText(ErrorCodes.INSTANCE.getRequestFailedCode(), (String) null);
    }
}
