package com.midero.phucxuyen.utils

import android.animation.ValueAnimator

// Applies the animated color value to the animated polyline.
internal class RouteColorListener(private val controller: RouteAnimationController) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val polyline = controller.animatedPolyline!!
        // The animator must yield Int values, which are used directly as the ARGB color.
        val animation = animator.animatedValue as Int
        polyline.color = animation
    }

}
