/*
 * Switches the map view from searching to the given stop-journey trip info: it cancels the
 * presenter's running AsyncTask if there is one, then clears the map, hides the searching state
 * and shows the trip info.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.StopJourneyResponse;
import android.os.AsyncTask;

final class DisplayInfoRunnable implements Runnable {
    final MapPresenter presenter;
    final StopJourneyResponse response;

    DisplayInfoRunnable(MapPresenter presenter, StopJourneyResponse stopJourneyResponse) {
        this.presenter = presenter;
        this.response = stopJourneyResponse;
    }

    @Override
    public final void run() {
        AsyncTask<?, ?, ?> currentTask = MapPresenter.getCurrentTask(presenter);
        // cancel(true) allows the task's thread to be interrupted while it runs. A null task is
        // skipped.
        if (currentTask != null) currentTask.cancel(true);
        presenter.getView().clearMap();
        presenter.getView().hideSearching();
        presenter.getView().showTripInfo(response);
    }
}
