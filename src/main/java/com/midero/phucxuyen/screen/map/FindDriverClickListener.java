/*
 * Retries the driver search after no driver was found. It prepares for booking. With network
 * available, it clears the not-found flag, shows the countdown text and the waiting panel, and
 * hides the not-found panel. It then asks the presenter to search again and starts the countdown.
 * Without network it shows a check-internet snackbar instead.
 */
package com.midero.phucxuyen.screen.map;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.NetworkUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;

/**
 * Find driver again when not found driver
 */
final class FindDriverClickListener implements View.OnClickListener {
    final MapFragment mapFragment;

    FindDriverClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onClick(View v) {
        // This runs before the context and network checks, so it happens even when the retry goes
        // no further.
        mapFragment.prepareForBooking();
        Context context = mapFragment.getContext();
        // A fragment not attached to a context returns null here, and the click then does nothing
        // more.
        if (context != null) {
            //check network
            if (NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
                MapFragment.setDriverNotFound(mapFragment, false);
                TextView textView = (TextView) mapFragment.getCachedView(R.id.tvCountDownBookingInfoMap);
                textView.setVisibility(View.VISIBLE);
                LinearLayout linearLayout = (LinearLayout) mapFragment.getCachedView(R.id.linearNotFoundDriver);
                linearLayout.setVisibility(View.GONE);

                linearLayout = (LinearLayout) mapFragment.getCachedView(R.id.linearWaitingForDriver);
                linearLayout.setVisibility(View.VISIBLE);
                // The presenter is asked to search before the countdown timer starts, so the
                // countdown begins only after the new search has been requested.
                mapFragment.getPresenter().retryFindDriver();
                mapFragment.getCountDownTimer().start();
            } else {
                mapFragment.getPresenter().getView().showSnackbar(R.string.please_check_internet, SnackbarUtils.INSTANCE.getNOTIFY());
            }
        }
    }
}
