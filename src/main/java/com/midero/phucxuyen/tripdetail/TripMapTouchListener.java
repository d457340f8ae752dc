/*
 * Touch listener that opens the rate-driver screen for the current trip when the finger lifts: it
 * consumes the down event so the up event follows, checks whether the trip already carries a
 * rating, and builds a RateDriverFragment from the trip's avatar and full name.
 */
package com.midero.phucxuyen.tripdetail;

import android.view.MotionEvent;
import android.view.View;

import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.ui.ratedriver.RateDriverFragment;

import kotlin.jvm.internal.Intrinsics;

final class TripMapTouchListener implements View.OnTouchListener {
    final TripDetailFragment fragment;

    TripMapTouchListener(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(event, "p1");
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; returning true for down keeps
        // the later events of the gesture coming to this listener. Other actions, such as move,
        // return false.
        switch (event.getAction()) {
            case 0:
                return true;
            case 1:
                RateDriverFragment fragment = null;
                TripHistory history = TripDetailFragment.getEachTripHistoryResponse(this.fragment);
                // A missing trip throws NullPointerException on release.
                if (history == null) {
                    Intrinsics.throwNpe();
                }

                // A trip that already has a non-zero rating cannot be rated again
                if (history.getRate() != null) {
                    TripHistory ratedHistory = TripDetailFragment.getEachTripHistoryResponse(this.fragment);
                    if (ratedHistory == null) {
                        Intrinsics.throwNpe();
                    }

                    // For example a rate of 4.5 consumes the touch and opens nothing, while a null
                    // or 0.0 rate continues.
                    if (!Intrinsics.areEqual(ratedHistory.getRate(), 0.0F)) {
                        return true;
                    }
                }

                TripHistory currentHistory = TripDetailFragment.getEachTripHistoryResponse(this.fragment);
                if (currentHistory == null) {
                    Intrinsics.throwNpe();
                }

                String fullName = currentHistory.getFullName();
                // Without a full name no fragment is made, and the touch is still consumed with no
                // transition.
                if (fullName != null) {
                    TripHistory driverHistory = TripDetailFragment.getEachTripHistoryResponse(this.fragment);
                    if (driverHistory == null) {
                        Intrinsics.throwNpe();
                    }

                    fragment = RateDriverFragment.Companion.newInstance(driverHistory.getAvatar(), fullName, "");
                }

                if (fragment != null) {
                    TripDetailFragment.transToFragmentRateDriver(this.fragment, fragment);
                }

                return true;
            default:
                return false;
        }
    }
}
