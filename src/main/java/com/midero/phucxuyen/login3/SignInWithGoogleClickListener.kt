/*
 * Handles taps on the Google sign-in button of LoginFragment. When a network is available, it puts
 * a new GoogleLoginHelper on the fragment, disables the button, and then calls detachActivity,
 * onStart, signOut and attachActivity in that order. Without a network, it only shows a toast.
 */
package com.midero.phucxuyen.login3

import android.view.View
import android.widget.Button
import com.midero.phucxuyen.R
import com.midero.phucxuyen.logout.GoogleLoginHelper
import com.midero.phucxuyen.screen.startactivity.StartActivity
import com.midero.phucxuyen.utils.NetworkUtils
import com.midero.phucxuyen.utils.ToastHelper

internal class SignInWithGoogleClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.context?.apply {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Each tap with a network available replaces any helper stored by an earlier tap.
                fragment.googleSignInPresenter = GoogleLoginHelper(fragment)

                val btn = fragment.view!!.findViewById<Button>(R.id.btnSignInWithGoogle)!!
                // Disabled before the helper calls, so repeated taps cannot build more helpers
                // while this one runs.
                btn.isEnabled = false

                fragment.googleSignInPresenter!!.detachActivity(fragment.typedActivity)
                fragment.googleSignInPresenter!!.onStart()
                fragment.googleSignInPresenter!!.signOut()
                // The cast assumes the host is a StartActivity. Any other host throws
                // ClassCastException here.
                fragment.googleSignInPresenter!!.attachActivity(fragment.activity as StartActivity)

            } else {
                val msg = fragment.resources.getString(R.string.please_check_internet)
                ToastHelper.INSTANCE.showToast(this, msg, true)
            }
        }
    }
}
