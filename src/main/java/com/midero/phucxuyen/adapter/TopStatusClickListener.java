/*
 * Lets a tap swap stations only when the application's trip status is 0 or 1, read from the
 * MideroApplication singleton. In that case it asks the StationsRecyclerAdapter's station callback
 * to exchange stations; otherwise the tap does nothing.
 */
package com.midero.phucxuyen.adapter;

import android.view.View;

import com.midero.phucxuyen.MideroApplication;

final class TopStatusClickListener implements View.OnClickListener {
    final StationsRecyclerAdapter this$0;

    TopStatusClickListener(StationsRecyclerAdapter stationsRecyclerAdapter) {
        this.this$0 = stationsRecyclerAdapter;
    }

    @Override
    public final void onClick(View it) {
        int status;
        // If getInstance returns null, this first test is skipped and the second one runs.
        MideroApplication instance = MideroApplication.Companion.getInstance();
        boolean z = false;
        if (instance != null) {
            status = instance.getTripStatus();
            if (status == 0) {
                z = true;
            }
        }
        if (!z) {
            // The singleton is fetched again for the second test, which runs only when status 0
            // did not match.
            instance = MideroApplication.Companion.getInstance();
            if (instance != null) {
                status = instance.getTripStatus();
                if (status == 1) {
                    z = true;
                }
            }
        }
        // For example, status 1 fails the first test, passes the second, and exchanges the
        // stations; status 2 triggers nothing.
        if (z) {
            StationsRecyclerAdapter.getIClickItemStation(this.this$0).onExchangeStations();
        }
    }
}
