/*
 * Responds when the map camera starts to move. With trip status 0 it brings back the my-location
 * button if hidden, and a move started by the user turns off the fragment's auto-follow.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;
import android.support.design.widget.FloatingActionButton;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

final class CameraMoveStartedListener implements GoogleMap.OnCameraMoveStartedListener {
    final MapReadyCallback mapCallback;

    CameraMoveStartedListener(MapReadyCallback mapCallback) {
        this.mapCallback = mapCallback;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        MideroApplication instance = MideroApplication.Companion.getInstance();
        if (instance != null) {
            // The button check runs on every move start, including moves the app makes itself.
            if (instance.getTripStatus() == 0) {
                FloatingActionButton floatingActionButton = (FloatingActionButton) this.mapCallback.screen.getCachedView(R.id.btnMyLocation);
                if (floatingActionButton == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (floatingActionButton.getVisibility() != View.VISIBLE) {
                    this.mapCallback.screen.getPresenter().showMyLocationButton();
                }
            }
            // Reason 1 is the Maps SDK's REASON_GESTURE, so only user drags or pinches stop
            // auto-follow; moves the app starts itself leave it on.
            if (i == 1) {
                MapFragment.setAutoFollow(this.mapCallback.screen, false);
                return;
            }
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
