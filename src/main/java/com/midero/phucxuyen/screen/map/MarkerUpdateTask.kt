package com.midero.phucxuyen.screen.map

import android.os.AsyncTask
import android.text.TextUtils
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.apihelper.model.DriverComingLocationInfo
import com.midero.phucxuyen.utils.MapUtils
import com.google.android.gms.maps.model.LatLng

class MarkerUpdateTask(private val mapFragment: MapFragment,
                       private val driverInfo: DriverComingLocationInfo?): AsyncTask<Void, Void, Void>() {

    /**
     * All map work happens in onProgressUpdate, which runs on the main thread. This method only
     * triggers it.
     */
    override fun doInBackground(vararg voids: Void?): Void? {
        this.publishProgress()
        return null
    }

    override fun onProgressUpdate(vararg values: Void?) {
        super.onProgressUpdate(*values)
        // Nothing is drawn until the map is ready. A null driverInfo is a no-op.
        if (this.mapFragment.isMapReady && this.mapFragment.getMap != null) {
            this.driverInfo?.let { dc ->
                /*UPDATE POSITION FOR DRIVER MARKER AND MAP*/
                dc.data!!.run {
                    // The camera follows the driver only when there is a tracking value and the
                    // driver is visible.
                    if (!TextUtils.isEmpty(tracking) && this@MarkerUpdateTask.mapFragment.isDriverVisible) {
                        this@MarkerUpdateTask.mapFragment.getMapManager!!.animateCameraNotZoom(MapUtils.parseLatLng(tracking!!))
                    }

                    /*REFRESH DRIVER MARKER*/
                    if (this@MarkerUpdateTask.mapFragment.getDriverMarker != null &&
                            MideroApplication.getInstance()!!.appConfig != null) {
                        // The marker is turned to the bearing from its current position to the new
                        // tracking point, then moved.
                        this@MarkerUpdateTask.mapFragment.getMapManager!!.rotateMarker(
                                this@MarkerUpdateTask.mapFragment.getDriverMarker,
                                MapUtils.toLocation(this@MarkerUpdateTask.mapFragment.getDriverMarker!!.position)
                                        .bearingTo(tracking?.let { MapUtils.parseLocation(it) }))
                        this@MarkerUpdateTask.mapFragment.getMapManager!!.effectDriverMarkerMove(
                                this@MarkerUpdateTask.mapFragment.getDriverMarker!!,
                                MapUtils.parseLatLng(tracking),
                                MideroApplication.getInstance()!!.appConfig!!.detail!!.moveDuration + 1000)
                        this@MarkerUpdateTask.mapFragment.getDriverMarker!!.isFlat = true
                    }
                    else {
                        // With no marker or config, the marker is redrawn. The presenter hooks
                        // wrap the camera move to the current position.
                        this@MarkerUpdateTask.mapFragment.presenter.beforeRedrawDriverMarker()

                        this@MarkerUpdateTask.mapFragment.getMapManager!!.moveCamera(this@MarkerUpdateTask.mapFragment.getCurrentLatLng)

                        this@MarkerUpdateTask.mapFragment.presenter.afterMoveCameraToCurrent()

                        // Only service types 3 and 7 redraw the marker, each with its own image
                        // source and listener. Any other type draws nothing.
                        if (MideroApplication.getInstance()!!.serviceType == 3) {
                            MideroApplication.getInstance()!!.services?.imgMarker?.run {
                                // tracking is read as "lat lng" split on spaces, so "21.03 105.85"
                                // becomes LatLng(21.03, 105.85). Each value passes through Float,
                                // which keeps about 7 significant digits.
                                this@MarkerUpdateTask.mapFragment.getMapManager!!.drawDriverComingOrOnTrip(this, tracking!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().run {
                                    LatLng(this[0].toFloat().toDouble(), this[1].toFloat().toDouble())
                                },
                                        this@MarkerUpdateTask.mapFragment.markerIcon,
                                        DriverMarkerListener(this@MarkerUpdateTask))
                            }
                        }
                        else if (MideroApplication.getInstance()!!.serviceType == 7) {
                            MideroApplication.getInstance()!!.resumeTrip!!.service?.imgMarker?.run {
                                this@MarkerUpdateTask.mapFragment.getMapManager!!.drawDriverComingOrOnTrip(this, tracking!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().run {
                                    LatLng(this[0].toFloat().toDouble(), this[1].toFloat().toDouble())
                                },this@MarkerUpdateTask.mapFragment.markerIcon,
                                        DriverBearingListener(this@MarkerUpdateTask))
                            }
                        }
                    }
                }
            }
        }
    }
}
