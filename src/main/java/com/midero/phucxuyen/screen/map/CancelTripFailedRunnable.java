/*
 * Reports a failed trip cancellation: it hides the progress indicator, shows a notify-style
 * message, and finally puts the presenter's trip state back.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.SnackbarUtils;

final class CancelTripFailedRunnable implements Runnable {
    final MapFragment mapFragment;

    CancelTripFailedRunnable(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void run() {
        mapFragment.getPresenter().hideProgress();
        mapFragment.getPresenter().showMessage(R.string.cancel_trip_failed, SnackbarUtils.INSTANCE.getNOTIFY());

        mapFragment.getPresenter().restoreTripState();
    }
}
