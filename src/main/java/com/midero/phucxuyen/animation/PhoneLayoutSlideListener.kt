/*
 * Slides the phone-number row sideways by writing each frame's animated Float value into that
 * row's translationX.
 */
package com.midero.phucxuyen.animation

import android.animation.ValueAnimator
import android.widget.LinearLayout
import com.midero.phucxuyen.R

internal class PhoneLayoutSlideListener(private val fragment: SignInFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws ClassCastException unless the animator produces Float values.
        val progress = animation.animatedValue as Float
        fragment.view!!.findViewById<LinearLayout>(R.id.linearEnterPhoneNumberv2)!!.translationX = progress
    }
}
