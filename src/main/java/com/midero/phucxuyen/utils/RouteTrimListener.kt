package com.midero.phucxuyen.utils

import android.animation.ValueAnimator

/** Drops the leading completed fraction of the base route and shows the rest on the animated polyline. */
internal class RouteTrimListener(private val controller: RouteAnimationController) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val basePoly = controller.basePolyline!!
        val animPath = basePoly.points
        val animValue = valueAnimator.animatedValue as Int
        // Drops the first animValue percent of points, truncated. With 7 points and 50, 3.5
        // becomes 3, so 3 are removed.
        animPath.subList(0, (animPath.size * (animValue / 100f)).toInt()).clear()
        controller.animatedPolyline!!.points = animPath
    }

}
