package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.StopJourneyResponse;
import com.midero.phucxuyen.utils.Utils;

final class DisplayInfoRunnable implements Runnable {
    final MapPresenter presenter;
    final StopJourneyResponse response;

    DisplayInfoRunnable(MapPresenter presenter, StopJourneyResponse stopJourneyResponse) {
        this.presenter = presenter;
        this.response = stopJourneyResponse;
    }

    @Override
    public final void run() {
        // The current task is cancelled first. The map is then cleared and searching hidden before
        // showTripInfo draws the response.
        Utils.companion.cancel(MapPresenter.getCurrentTask(presenter));
        presenter.getView().clearMap();
        presenter.getView().hideSearching();
        presenter.getView().showTripInfo(response);
    }
}
