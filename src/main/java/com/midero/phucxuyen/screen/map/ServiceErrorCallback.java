/*
 * Cancel-or-feedback dialog callback for the map screen: feedback is submitted and the presenter's
 * timer stopped; cancelling only stops the presenter's refresh.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DialogUtils;

import org.jetbrains.annotations.Nullable;

public final class ServiceErrorCallback implements DialogUtils.ICancelTripOrFeedbackDialog {
    final MapFragment mapFragment;

    ServiceErrorCallback(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onFeedbackSelected(int score, @Nullable String feedback) {
        // feedback may be null and is forwarded as it is.
        MapFragment.submitFeedback(this.mapFragment, score, feedback);
        this.mapFragment.getPresenter2().stopTimer();
    }

    @Override
    public void onCancelTrip() {
        this.mapFragment.getPresenter2().stopRefresh();
    }
}
