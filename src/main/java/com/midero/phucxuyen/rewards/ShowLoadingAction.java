package com.midero.phucxuyen.rewards;

import io.reactivex.functions.Action;

/**
 * Runs when the promotion request ends in success, error or disposal, and hides the check's progress bar.
 */
final class ShowLoadingAction implements Action {

    final RewardsPresenter presenter;

    ShowLoadingAction(RewardsPresenter rewardsPresenter) {
        this.presenter = rewardsPresenter;
    }

    @Override
    public final void run() {
        this.presenter.getView().hideProgressbarCheckPromotion();
    }
}
