/*
 * Turns a map marker from a start angle to a target angle over a fixed time. It is a Runnable that
 * must first be posted to a Handler. Each run sets the angle for the time elapsed so far and posts
 * itself again until the end is reached.
 */
package com.midero.phucxuyen.utils;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Marker;

public final class MarkerRotationAnimator implements Runnable {
    final long startTime, duration;
    final Handler handler;
    final float targetRotation, startRotation;
    final Marker marker;
    final LinearInterpolator interpolator;

    MarkerRotationAnimator(long start, LinearInterpolator interpolator, long duration, float targetRotation,
                                  float startRotation, Marker marker, Handler handler) {
        this.startTime = start;
        this.interpolator = interpolator;
        this.duration = duration;
        this.targetRotation = targetRotation;
        this.startRotation = startRotation;
        this.marker = marker;
        this.handler = handler;
    }

    @Override
    public void run() {
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // Elapsed time is capped at the duration, so t ends at exactly 1. For example, 250 of 500
        // ms gives 0.5, and start 10 to target 90 gives 50.
        float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / duration));

        float rotation = t * targetRotation + (1 - t) * startRotation;
        // Angles below -180 are applied as they are, so -200 is applied as -200.
        marker.setRotation(rotation);
        if (t < 1.0) {
            // Post again 16ms later.
            handler.postDelayed(this, 16);
        }
        }
}
