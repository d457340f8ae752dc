/*
 * Writes the driver's wait time into the booking info text view of the fragment.
 */
package com.midero.phucxuyen.screen.map;

import android.widget.TextView;

import com.midero.phucxuyen.R;

final class SetDriverTimeRunnable implements Runnable {
    final MapFragment mapFragment;
    final String minutes;

    SetDriverTimeRunnable(MapFragment mapFragment, String minutes) {
        this.mapFragment = mapFragment;
        this.minutes = minutes;
    }

    @Override
    public final void run() {
        TextView textView = (TextView) mapFragment.getCachedView(R.id.tvTimeBookingInfoDriver);
        // The minutes string is inserted as given between the two localized strings, with single
        // spaces. For example, "5" yields the please-wait text, a space, 5, a space, then the
        // minute text.
        textView.setText(mapFragment.getString(R.string.please_wait_for) + " " + minutes + " " + mapFragment.getString(R.string.minute));
    }
}
