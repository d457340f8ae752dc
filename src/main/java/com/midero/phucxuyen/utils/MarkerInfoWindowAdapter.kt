/*
 * Supplies a custom map info window by inflating the custominfowindow layout and filling its two
 * text views with the marker's title and snippet.
 */
package com.midero.phucxuyen.utils

import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.midero.phucxuyen.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerInfoWindowAdapter(private val context: AppCompatActivity) : GoogleMap.InfoWindowAdapter {
    /**
     * The map asks getInfoWindow first and uses this method only when that returns null, which
     * getInfoWindow below never does.
     */
    override fun getInfoContents(marker: Marker): View? = null

    override fun getInfoWindow(marker: Marker): View? {
        val infoWindow = context.layoutInflater.inflate(R.layout.custominfowindow, null)
        val tvTitle = infoWindow.findViewById<View>(R.id.tv_title) as TextView
        val tvSnippet = infoWindow.findViewById<View>(R.id.tv_subtitle) as TextView
        tvTitle.text = marker.title
        tvSnippet.text = marker.snippet
        return infoWindow
    }
}
