/*
 * Gesture listener whose only override reports every single tap-up as handled, which is what lets
 * GestureItemClickListener detect taps.
 */
package com.midero.phucxuyen.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    final GestureItemClickListener listener;

    GestureTapListener(GestureItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
