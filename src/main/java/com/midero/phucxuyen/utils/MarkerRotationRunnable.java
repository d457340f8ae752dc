/*
 * Animates a map marker's rotation on a Handler. Each run sets the owner's rotating flag, turns
 * the elapsed time into a fraction of owner.getDuration() and applies the rotation. It reposts
 * itself every 16 ms until that fraction reaches 1, then clears the flag.
 */
package com.midero.phucxuyen.utils;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Marker;

public final class MarkerRotationRunnable implements Runnable
{
    @Override
    public void run()
    {
        final float interpolated;
        final float elapsedTime;

        owner.setMarkerRotating(true);
        elapsedTime = (float) (SystemClock.uptimeMillis() - this.startTime);
        // Math.min caps the fraction at 1, so a late frame lands exactly on the end angle. For
        // example, 150 ms elapsed of 300 gives 0.5.
        interpolated = this.interpolator.getInterpolation(Math.min(1f, (float) (elapsedTime / this.owner.getDuration())));
        // Example: start 350, delta 20 and interpolated 0.5 give 360 % 360 = 0.
        this.marker.setRotation((this.startRotation + this.rotationDelta * interpolated) % 360);

        // Schedule the next frame until the rotation has finished
        if(interpolated < 1.0)
        {
            this.handler.postDelayed(this, 16L);
        }
        else
        {
            // The flag is cleared only on the final frame, so it stays true for the whole
            // animation.
            this.owner.setMarkerRotating(false);
        }
    }

    MarkerRotationRunnable(long startTime, LinearInterpolator interpolator, float startRotation,
             float rotationDelta, Handler handler, MapManager owner, Marker marker,
             float duration)
    {
        super();
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.startRotation = startRotation;
        this.rotationDelta = rotationDelta;
        this.handler = handler;
        this.owner = owner;
        this.marker = marker;
        this.duration = duration;
    }

    final long startTime;
    final LinearInterpolator interpolator;
    final float startRotation;
    final float rotationDelta;
    final Handler handler;
    final MapManager owner;
    final Marker marker;
    final float duration;
}
