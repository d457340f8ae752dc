/*
 * Shows a full-width popup at the top of an activity window, with a message and a close button.
 * The popup window and its child views are kept in object fields and are inflated only while
 * popupWindow is null. Closing dismisses the popup and clears popupWindow, so the next call builds
 * a fresh view. The context must be an Activity, because its decor view anchors the popup.
 */
package com.midero.phucxuyen.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.midero.phucxuyen.R

object PopupHelper {
    private var contentText: TextView? = null
    var popupWindow: PopupWindow? = null
    private var closeImage: ImageView? = null
    private var popupLayout: RelativeLayout? = null

    fun showPopup(context: Context, contentStringId: Int, type: Int) {
            // A call made while the popup is still open reuses the cached window and only replaces
            // its text and close listener.
            if (popupWindow == null) {
                val inflater = LayoutInflater.from(context)
                val popupView = inflater.inflate(R.layout.layout_popup_view, null)
                contentText = popupView.findViewById<View>(R.id.tvContentPopup) as TextView
                closeImage = popupView.findViewById<View>(R.id.imgClosePopup) as ImageView
                popupLayout = popupView.findViewById<View>(R.id.relaytiveLayoutPopup) as RelativeLayout
                popupWindow = PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    popupWindow!!.elevation = 5.0f
                }
            }
            // Type 1 paints the background red, and other types leave whatever color the cached
            // layout already has.
            when (type) {
                1 -> {popupLayout!!.setBackgroundColor(ContextCompat.getColor(context, R.color.red))}
                else ->{}
            }
            contentText!!.setText(context.getString(contentStringId))
            // Clearing popupWindow after dismiss is what makes the next showPopup inflate a new
            // view.
            closeImage!!.setOnClickListener {
                popupWindow?.dismiss()
                popupWindow = null
            }
            popupWindow!!.showAtLocation((context as Activity).window.decorView, Gravity.TOP, 0, 0)
    }
}
