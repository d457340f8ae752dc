/*
 * The constructor adds both polylines and starts the set: one second of colour change, then 1.5
 * seconds of ints from 0 to 100. The listener classes receive this controller and reach the lines
 * through the package-private fields and the set through getAnimatorSet. cancel stops the loop and
 * takes both lines off the map.
 */
package com.midero.phucxuyen.utils;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Draws a route twice, a grey base line and an animated line over it, and runs their animation in
 * a loop: the animated line fades from grey to black, then is trimmed away from the start.
 */
public final class RouteAnimationController {
    Polyline basePolyline;
    Polyline animatedPolyline;
    private final AnimatorSet animatorSet;

    public RouteAnimationController(@NotNull GoogleMap map, @NotNull List<LatLng> route) {
        basePolyline = map.addPolyline(new PolylineOptions().addAll(route).width(8.0F).color(Color.LTGRAY));
        animatedPolyline = map.addPolyline(new PolylineOptions().addAll(route).width(8.0F).color(Color.BLACK));

        // ArgbEvaluator blends each colour channel on its own; a plain int blend would give wrong
        // colours.
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.LTGRAY, Color.BLACK);
        colorAnimator.setDuration(1000L);
        colorAnimator.addUpdateListener(new RouteColorListener(this));

        // 101 values over 1500 ms, roughly one step every 15 ms.
        ValueAnimator trimAnimator = ValueAnimator.ofInt(0, 100);
        trimAnimator.setDuration(1500L);
        trimAnimator.addUpdateListener(new RouteTrimListener(this));

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(colorAnimator, trimAnimator);
        animatorSet.addListener(new LoopingAnimatorListener(this));
        animatorSet.start();
    }

    public void cancel() {
        // Listeners are removed first so none of them hears the cancel and end callbacks that
        // cancel sends.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        basePolyline.remove();
        animatedPolyline.remove();
    }

    static AnimatorSet getAnimatorSet(RouteAnimationController controller) {
        return controller.animatorSet;
    }
}
