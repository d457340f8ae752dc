/*
 * Sets the bar's secondary progress to each frame's animated value, and the animator must produce
 * Int values or the cast fails.
 */
package com.midero.phucxuyen.utils

import android.animation.ValueAnimator

internal class SecondaryProgressBarUpdateListener(private val progressBar: AnimatingProgressBar) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressBar.secondaryProgress = animation.animatedValue as Int
    }

}
