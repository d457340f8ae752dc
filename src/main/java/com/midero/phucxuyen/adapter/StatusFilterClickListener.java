/*
 * Lets a tap add a station only while the application's trip status allows it. The click reads the
 * trip status from the MideroApplication singleton, tests it against a fixed set of values, and on
 * a match asks the StationsRecyclerAdapter's station callback to add a station at the captured
 * position.
 */
package com.midero.phucxuyen.adapter;

import android.view.View;

import com.midero.phucxuyen.MideroApplication;

final class StatusFilterClickListener implements View.OnClickListener {
    final StationsRecyclerAdapter this$0;
    final int position;

    StatusFilterClickListener(StationsRecyclerAdapter stationsRecyclerAdapter, int i) {
        this.this$0 = stationsRecyclerAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        // The singleton is fetched again before each test, so every comparison uses whatever
        // instance getInstance returns at that moment; a null instance fails that test.
        MideroApplication instance = MideroApplication.Companion.getInstance();
        boolean z = false;
        // Accepted statuses are 0, 1, 3, 7, 4 and 8, checked in that order. For example, status 7
        // passes the fourth test, while status 2 or 5 fails all six and nothing happens.
        if (instance != null && instance.getTripStatus() == 0) {
            z = true;
        } else {
            instance = MideroApplication.Companion.getInstance();
            if (instance != null && instance.getTripStatus() == 1) {
                z = true;
            } else {
                instance = MideroApplication.Companion.getInstance();
                if (instance != null && instance.getTripStatus() == 3) {
                    z = true;
                } else {
                    instance = MideroApplication.Companion.getInstance();
                    if (instance != null && instance.getTripStatus() == 7) {
                        z = true;
                    } else {
                        instance = MideroApplication.Companion.getInstance();
                        if (instance != null && instance.getTripStatus() == 4) {
                            z = true;
                        } else {
                            instance = MideroApplication.Companion.getInstance();
                            if (instance != null && instance.getTripStatus() == 8) {
                                z = true;
                            }
                        }
                    }
                }
            }
        }
        // The add is reached only when one status test matched; a null instance or an unlisted
        // status leaves the click with no effect.
        if (z) {
            StationsRecyclerAdapter.getIClickItemStation(this.this$0).onAddStation(this.position);
        }
    }
}
