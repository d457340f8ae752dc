/*
 * Moves the driver's map marker to match a location update. doInBackground only calls
 * publishProgress, so all the map work runs in onProgressUpdate on the UI thread. If a driver
 * marker and app config exist, the marker is rotated and slid to the tracked point. If not, the
 * presenter is called around a camera move to the current position, and the marker is drawn again
 * with a service image picked by tripStatus 3 or 7. MapFragment's static accessors supply the map
 * manager, the marker and the last zoom that these steps use.
 */
package com.midero.phucxuyen.screen.map

import android.os.AsyncTask
import android.text.TextUtils
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.apihelper.model.DriverComingLocationInfo
import com.midero.phucxuyen.utils.MapUtils
import com.google.android.gms.maps.model.LatLng

class MarkerUpdateTask(val mapFragment: MapFragment,
                       val driverInfo: DriverComingLocationInfo?): AsyncTask<Void, Void, Void>() {

    /**
     * No background work is done here, and publishProgress hands control straight to
     * onProgressUpdate.
     */
    override fun doInBackground(vararg voids: Void?): Void? {
        this.publishProgress()
        return null
    }

    override fun onProgressUpdate(vararg values: Void?) {
        super.onProgressUpdate(*values)
        // Nothing happens until the map is ready, and a null driverInfo is also skipped.
        if (this.mapFragment.isMapReady && MapFragment.getMap(this.mapFragment) != null) {
            this.driverInfo?.let { dc ->
                /*UPDATE POSITION FOR DRIVER MARKER AND MAP*/
                dc.data!!.run {
                    // The camera follows the driver only when a tracking string exists and the
                    // driver is flagged visible.
                    if (!TextUtils.isEmpty(tracking) && this@MarkerUpdateTask.mapFragment.isDriverVisible) {
                        MapFragment.getMapManager(this@MarkerUpdateTask.mapFragment)!!.animateCameraNotZoom(MapUtils.parseLatLng(tracking!!))
                    }

                    /*REFRESH DRIVER MARKER*/
                    if (MapFragment.getDriverMarker(this@MarkerUpdateTask.mapFragment) != null &&
                            MideroApplication.instance!!.appConfig != null) {
                        if (!TextUtils.isEmpty(tracking)) {
                        // The bearing runs from the marker's current position to the tracked
                        // point, so the marker turns to face where it is heading.
                        MapFragment.getMapManager(this@MarkerUpdateTask.mapFragment)!!.rotateMarker(
                                MapFragment.getDriverMarker(this@MarkerUpdateTask.mapFragment),
                                MapUtils.toLocation(MapFragment.getDriverMarker(this@MarkerUpdateTask.mapFragment)!!.position)
                                        .bearingTo(tracking?.let { MapUtils.parseLocation(it) }))
                        // The slide lasts the configured interval plus 1000, for example 4000 +
                        // 1000 = 5000.
                        MapFragment.getMapManager(this@MarkerUpdateTask.mapFragment)!!.effectDriverMarkerMove(
                                MapFragment.getDriverMarker(this@MarkerUpdateTask.mapFragment)!!,
                                MapUtils.parseLatLng(tracking),
                                MideroApplication.instance!!.appConfig!!.detail!!.interval + 1000)
                        }
                        // Set flat whenever a marker exists, even when tracking is empty and
                        // nothing moved.
                        MapFragment.getDriverMarker(this@MarkerUpdateTask.mapFragment)!!.isFlat = true
                    }
                    else {
                        // This branch runs when there is no driver marker or no app config, and
                        // the marker is drawn again from scratch.
                        this@MarkerUpdateTask.mapFragment.presenter.beforeRedrawDriverMarker()

                        MapFragment.getMapManager(this@MarkerUpdateTask.mapFragment)!!.moveCamera(this@MarkerUpdateTask.mapFragment.currentLatLng)

                        this@MarkerUpdateTask.mapFragment.presenter.afterMoveCameraToCurrent()

                        if (!TextUtils.isEmpty(tracking) && MideroApplication.instance!!.tripStatus == 3) {
                            MideroApplication.instance!!.selectedService?.imgMarker?.run {
                                // tracking is split on spaces, trailing empty pieces are dropped,
                                // and the first two pieces become latitude and longitude; for
                                // example "10.7 106.6" gives LatLng(10.7, 106.6). Each value goes
                                // through Float first, so it is rounded to float precision.
                                MapFragment.getMapManager(this@MarkerUpdateTask.mapFragment)!!.drawDriverComingOrOnTrip(this, tracking!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().run {
                                    LatLng(this[0].toFloat().toDouble(), this[1].toFloat().toDouble())
                                },
                                        MapFragment.getLastZoom(this@MarkerUpdateTask.mapFragment),
                                        DriverMarkerListener(this@MarkerUpdateTask))
                            }
                        }
                        else if (!TextUtils.isEmpty(tracking) && MideroApplication.instance!!.tripStatus == 7) {
                            // For tripStatus 7 the marker image comes from resumeTripResponse's
                            // service, and DriverBearingListener is used in place of
                            // DriverMarkerListener.
                            MideroApplication.instance!!.resumeTripResponse!!.service?.img_marker?.run {
                                MapFragment.getMapManager(this@MarkerUpdateTask.mapFragment)!!.drawDriverComingOrOnTrip(this, tracking!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().run {
                                    LatLng(this[0].toFloat().toDouble(), this[1].toFloat().toDouble())
                                },MapFragment.getLastZoom(this@MarkerUpdateTask.mapFragment),
                                        DriverBearingListener(this@MarkerUpdateTask))
                            }
                        }
                    }
                }
            }
        }
    }
}
