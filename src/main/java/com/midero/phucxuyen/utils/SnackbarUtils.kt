/*
 * Builds and shows snackbars whose built-in text is hidden and replaced by an inflated custom
 * layout, with the background colour and icon level chosen by the NOTIFY or WARNING type. Each
 * show method first checks the context, then creates the snackbar on the given view, adds
 * layout_snackbar to it and shows it. The action variant also attaches a click listener and a
 * dismiss callback. These share the object-level onClickAction flag, so pressing the action
 * reports onAction and suppresses the onDismiss that the resulting dismissal would otherwise
 * report.
 */
package com.midero.phucxuyen.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.midero.phucxuyen.R

/**
 * SnackbarUtils for use showSnackbar of project
 */
object SnackbarUtils {

    /**
     * Type codes compared with the type argument of the show methods. Any other value runs neither
     * branch, so the snackbar keeps its default background and the icon keeps its existing level.
     */
    val NOTIFY = 1
    val WARNING = 2

    /**
     * Callbacks used by the action variant. onAction runs when the action button is pressed, and
     * onDismiss runs when the snackbar is dismissed in any other way.
     */
    interface ISnackbarUtils {
        fun onAction()
        fun onDismiss()
    }

    /**
     * Returns true if the specified context may be used to show a snackbar.
     *
     *
     * A null context is rejected; an activity context is accepted only while the
     * activity is not finishing. Any other context is accepted.
     */
    fun isValidContext(context: Context?): Boolean {
        if (context == null) return false

        return if (context !is Activity) true else !context.isFinishing

    }

    /**
     * Shows the snackbar with an informative message.
     *
     *
     * This is a convenience method that will gracefully fail if given an invalid
     * context by simply ignoring the message. Failures while building the snackbar
     * are logged instead of thrown.
     *
     * @param context         The context used to inflate the layout and read the resources.
     * @param viewGroup       The view to find a parent from.
     * @param stringMessageId The resource id of the text string to show.
     * @param duration        The length of time to keep the message visible.
     * @param type            [NOTIFY] or [WARNING].
     */
    fun showNotifySnackbar(context: Context, viewGroup: View?,
                           stringMessageId: Int, duration: Int, type: Int) {
        if (isValidContext(context)) {

            try {

                val snackbar = viewGroup?.let { Snackbar.make(it, "", duration) }
                val snackbarLayout = snackbar?.view as Snackbar.SnackbarLayout

                val textView = snackbarLayout.findViewById<View>(R.id.snackbar_text) as TextView
                // The built-in message view is made INVISIBLE rather than GONE, so it keeps its
                // layout space while the custom view added below carries the message.
                textView.visibility = View.INVISIBLE

                val inflater = LayoutInflater.from(context)
                val snackView = inflater.inflate(R.layout.layout_snackbar, null)

                val imgSnackbarMain = snackView.findViewById<View>(R.id.imgSnackbarMain) as ImageView

                val tvContentSnackbarMain = snackView.findViewById<View>(R.id.tvContentSnackbarMain) as TextView
                tvContentSnackbarMain.setTextColor(Color.WHITE)
                // Index 0 places the inflated layout ahead of the snackbar's own children.
                snackbarLayout.addView(snackView, 0)
                snackbar.setDuration(duration)
                // NOTIFY gives the red background and icon level 1, while WARNING gives
                // colorPrimary and level 2. The level is passed to the icon's drawable.
                if (type == NOTIFY) {
                    snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                    imgSnackbarMain.setImageLevel(1)
                } else if (type == WARNING) {
                    snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    imgSnackbarMain.setImageLevel(2)
                }

                tvContentSnackbarMain.text = context.getString(stringMessageId)
                if (snackbar.isShown) {
                    snackbar.setDuration(duration)
                }
                snackbar.show()

            } catch (e: Exception) {
                if (e.message != null) {
                    // The exception is logged only when it has a message, so one without a message
                    // is dropped silently.
                    DebugLog.INSTANCE.debug(e.message!!)
                }
            }


        }
    }

    /**
     * Builds the same layout as showNotifySnackbar, plus a visible action button labelled with the
     * string from stringActionId. There is no try block here, and viewGroup is dereferenced with
     * !!, so a null view throws a NullPointerException to the caller.
     */
    fun showNotifySnackbarWithAction(context: Context, viewGroup: View?,
                                     stringMessageId: Int, stringActionId: Int,
                                     duration: Int, type: Int,
                                     iSnackbarUtils: ISnackbarUtils) {

        if (isValidContext(context)) {
            val snackbar = Snackbar.make(viewGroup!!, "", duration)
            val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

            val textView = snackbarLayout.findViewById<View>(R.id.snackbar_text) as TextView
            textView.visibility = View.INVISIBLE

            val inflater = LayoutInflater.from(context)
            val snackView = inflater.inflate(R.layout.layout_snackbar, null)

            val imgSnackbarMain = snackView.findViewById<View>(R.id.imgSnackbarMain) as ImageView

            val btnUndoSnackbar = snackView.findViewById<View>(R.id.btnUndoSnackbar) as Button
            btnUndoSnackbar.visibility = View.VISIBLE
            btnUndoSnackbar.text = context.getString(stringActionId)

            val tvContentSnackbarMain = snackView.findViewById<View>(R.id.tvContentSnackbarMain) as TextView
            tvContentSnackbarMain.setTextColor(Color.WHITE)

            snackbarLayout.addView(snackView, 0)
            snackbar.setDuration(duration)
            if (type == NOTIFY) {
                snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                imgSnackbarMain.setImageLevel(1)
            } else if (type == WARNING) {
                snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                imgSnackbarMain.setImageLevel(2)
            }

            btnUndoSnackbar.setOnClickListener(SnackbarActionClickListener(iSnackbarUtils, snackbar))
            // The flag is cleared before the callback is attached, so a true value left by an
            // earlier snackbar's action click cannot suppress this snackbar's onDismiss.
            onClickAction = false
            snackbar.addCallback(SnackbarCallback(iSnackbarUtils))

            tvContentSnackbarMain.text = context.getString(stringMessageId)
            if (snackbar.isShown) {
                snackbar.setDuration(duration)
            }
            snackbar.show()


        }
    }


    // Set when the action button dismissed the snackbar, so the dismiss callback is skipped
    var onClickAction = false

    /**
     * Forwards a dismissal to onDismiss unless the action button caused it. onShown clears the
     * shared flag, so each newly shown snackbar starts with its dismissals reported.
     */
    private class SnackbarCallback internal constructor(
            private val mCallback: SnackbarUtils.ISnackbarUtils?) : Snackbar.Callback() {

        override fun onDismissed(snackbar: Snackbar, event: Int) {
            if (!onClickAction && mCallback != null) {
                mCallback.onDismiss()
            }
        }

        override fun onShown(snackbar: Snackbar) {
            onClickAction = false
        }
    }

    private class SnackbarActionClickListener internal constructor(
            private val mCallback: SnackbarUtils.ISnackbarUtils?,
            private val mSnackbar: Snackbar?) : View.OnClickListener {

        override fun onClick(v: View) {
            // The flag is set before dismiss(), so the callback sees true when the dismissal is
            // reported and skips onDismiss. The listener then gets only onAction.
            onClickAction = true
            mSnackbar!!.dismiss()

            if (mCallback != null) {
                mCallback.onAction()
            }
        }
    }

    /**
     * Overload that takes the message text directly instead of a resource id. It has no try block
     * and takes a non-null viewGroup, so any failure while building the snackbar propagates to the
     * caller instead of being logged.
     */
    fun showNotifySnackbar(context: Context, viewGroup: View,
                           message: String, duration: Int, type: Int) {

        if (isValidContext(context)) {

            val snackbar = Snackbar.make(viewGroup, "", duration)
            val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

            val textView = snackbarLayout.findViewById<View>(R.id.snackbar_text) as TextView
            textView.visibility = View.INVISIBLE

            val inflater = LayoutInflater.from(context)
            val snackView = inflater.inflate(R.layout.layout_snackbar, null)

            val imgSnackbarMain = snackView.findViewById<View>(R.id.imgSnackbarMain) as ImageView

            val tvContentSnackbarMain = snackView.findViewById<View>(R.id.tvContentSnackbarMain) as TextView
            tvContentSnackbarMain.setTextColor(Color.WHITE)

            snackbarLayout.addView(snackView, 0)
            snackbar.setDuration(duration)
            if (type == NOTIFY) {
                snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                imgSnackbarMain.setImageLevel(1)
            } else if (type == WARNING) {
                snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                imgSnackbarMain.setImageLevel(2)
            }

            tvContentSnackbarMain.text = message
            if (snackbar.isShown) {
                snackbar.setDuration(duration)
            }
            snackbar.show()

        }
    }


}
