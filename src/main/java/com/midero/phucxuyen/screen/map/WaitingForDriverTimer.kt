/*
 * Runs a countdown for a MapFragment: on each tick it shows the whole seconds left while the trip
 * status is 1, and on finish it hides the countdown, disables the cancel button, shows the
 * waiting-for-driver panel and fills the fragment's BookingRequestInfo. The finish step chooses
 * one of four update calls from two tests: whether the selected service has a raw distance, which
 * decides between a pickup-only request and a pickup-plus-destination request, and whether the
 * note view still shows the default note text. The filled info then goes to the fragment's
 * presenter. Both callbacks return early once the fragment reports it is finishing.
 */
package com.midero.phucxuyen.screen.map

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.model.BookingRequestInfo
import com.midero.phucxuyen.utils.DebugLog

/**
 * Keeps the fragment so each callback can read its view, stations, ids and presenter; the duration
 * and tick interval go unchanged to CountDownTimer.
 */
class WaitingForDriverTimer(
    private val mapView: MapFragment,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Called once when the countdown runs out; it reads the fragment's state at that moment, not
     * when the timer started.
     */
    override fun onFinish() {
        if (mapView.isFinishing()) {
            return
        }
        mapView.view?.findViewById<TextView>(R.id.tvCountDownBookingInfoMap)?.visibility = View.GONE
        mapView.view?.findViewById<Button>(R.id.btnCancelBookBookingInfoMap)?.isEnabled = false
        // Makes sure the info exists before the non-null reads below; an info that already exists
        // is kept and logged, and the update fills it in place.
        if (mapView.bookingRequestInfo == null) {
            mapView.bookingRequestInfo = BookingRequestInfo()
        } else {
            DebugLog.INSTANCE.debug("BookingRequestInfo: " + mapView.bookingRequestInfo!!.toString())
        }

        mapView.view?.findViewById<LinearLayout>(R.id.linearWaitingForDriver)?.visibility = View.VISIBLE
        // An empty or null raw distance means no destination, so only arrStations[0] is read;
        // otherwise arrStations[1] is read too, so the list needs two entries with non-null
        // latLng.
        val distance = MideroApplication.instance?.selectedService?.rawDistance

        if (distance.isNullOrEmpty()) {
            // If the note view still shows the default note string, the user wrote nothing and an
            // empty note is sent; trim with it <= ' ' strips leading and trailing spaces and
            // control characters before the compare.
            val tmp = mapView.view?.findViewById<TextView>(R.id.btnNoteBookingInfoMap)!!.text.toString().trim { it <= ' ' }
            if (tmp == mapView.getString(R.string.note)) {
                // When priceId is null the update is skipped, but the booking info is still pushed
                // to the presenter afterwards.
                MideroApplication.instance!!.selectedService!!.priceId?.let {id ->
                    mapView.bookingRequestInfo!!.update(
                        mapView.currentServiceId,
                        mapView.currentRegionId,
                        "${mapView.arrStations[0].latLng!!.latitude} ${mapView.arrStations[0].latLng!!.longitude}",
                        "",
                        "",
                        mapView.promotionId,
                        2,
                        mapView.paymentId,
                        mapView.arrStations[0].name,
                        "",
                        "",
                        "",
                        "",
                        0f,
                        mapView.arrStations,
                        MideroApplication.instance?.ratePriceMap?.get("" + MideroApplication.instance?.selectedService?.serviceId)?.ratePrice,
                        MideroApplication.instance?.ratePriceMap?.get("" + MideroApplication.instance?.selectedService?.serviceId)?.priceId,
                        MideroApplication.instance?.selectedService?.stationCodes)
                }
            } else {
                // The user changed the note, so the view's text is sent as the note without
                // trimming; the destination fields stay empty and the rate is 0f.
                MideroApplication.instance!!.selectedService!!.priceId?.let { priceId ->
                    mapView.bookingRequestInfo!!.update(
                        mapView.currentServiceId,
                        mapView.currentRegionId,
                        "${mapView.arrStations[0].latLng!!.latitude} ${mapView.arrStations[0].latLng!!.longitude}",
                        "",
                        mapView.view?.findViewById<TextView>(R.id.btnNoteBookingInfoMap)!!.text.toString(),
                        mapView.promotionId,
                        2,
                        mapView.paymentId,
                        mapView.arrStations[0].name,
                        "",
                        "",
                        "",
                        "",
                        0f,
                        mapView.arrStations,
                        MideroApplication.instance?.ratePriceMap?.get("" + MideroApplication.instance?.selectedService?.serviceId)?.ratePrice,
                        MideroApplication.instance?.ratePriceMap?.get("" + MideroApplication.instance?.selectedService?.serviceId)?.priceId,
                        MideroApplication.instance?.selectedService?.stationCodes)
                }
            }
        } else {
            val tmp = mapView.view?.findViewById<TextView>(R.id.btnNoteBookingInfoMap)?.text.toString().trim { it <= ' ' }
            if (tmp == mapView.getString(R.string.note)){
                // Destination branch with the default note: it also sends the first
                // space-separated token of the distance label, the raw distance rounded down to
                // whole thousands by integer division, the fragment's current distance and the
                // service rate, which must be non-null.
                MideroApplication.instance!!.selectedService!!.priceId?.let {id ->
                    mapView.bookingRequestInfo!!.update(
                        mapView.currentServiceId,
                        mapView.currentRegionId,
                        "${mapView.arrStations[0].latLng!!.latitude} ${mapView.arrStations[0].latLng!!.longitude}",
                        "${mapView.arrStations[1].latLng!!.latitude} ${mapView.arrStations[1].latLng!!.longitude}",
                        "",
                        mapView.promotionId,
                        2,
                        mapView.paymentId,
                        mapView.arrStations[0].name,
                        mapView.arrStations[1].name,
                        mapView.view?.findViewById<TextView>(R.id.tvDistanceBookingInfoMap)!!.text.toString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
                        "${(Integer.parseInt(MideroApplication.instance?.selectedService?.rawDistance) / 1000 * 1000)}" + "",
                        mapView.currentDistance.toString() + "",
                        MideroApplication.instance!!.selectedService!!.rate!!,
                        mapView.arrStations,
                        MideroApplication.instance?.ratePriceMap?.get("" + MideroApplication.instance?.selectedService?.serviceId)?.ratePrice,
                        MideroApplication.instance?.ratePriceMap?.get("" + MideroApplication.instance?.selectedService?.serviceId)?.priceId,
                        MideroApplication.instance!!.selectedService!!.stationCodes)
                }
            }else{
                // Same destination request as above, but with the note view's text. A raw distance
                // such as "2750" gives 2750 / 1000 * 1000 = 2000, and a non-numeric value makes
                // parseInt throw.
                MideroApplication.instance!!.selectedService!!.priceId?.let { priceId ->
                    mapView.bookingRequestInfo!!.update(
                        mapView.currentServiceId,
                        mapView.currentRegionId,
                        "${mapView.arrStations[0].latLng!!.latitude} ${mapView.arrStations[0].latLng!!.longitude}",
                        "${mapView.arrStations[1].latLng!!.latitude} ${mapView.arrStations[1].latLng!!.longitude}",
                        mapView.view?.findViewById<TextView>(R.id.btnNoteBookingInfoMap)!!.text.toString(),
                        mapView.promotionId,
                        2,
                        mapView.paymentId,
                        mapView.arrStations[0].name,
                        mapView.arrStations[1].name,
                        mapView.view?.findViewById<TextView>(R.id.tvDistanceBookingInfoMap)!!.text.toString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
                        "${(Integer.parseInt(MideroApplication.instance?.selectedService?.rawDistance) / 1000 * 1000)}" + "",
                        mapView.currentDistance.toString() + "",
                        MideroApplication.instance!!.selectedService!!.rate!!,
                        mapView.arrStations,
                        MideroApplication.instance?.ratePriceMap?.get("" + MideroApplication.instance?.selectedService?.serviceId)?.ratePrice,
                        MideroApplication.instance?.ratePriceMap?.get("" + MideroApplication.instance?.selectedService?.serviceId)?.priceId,
                        MideroApplication.instance!!.selectedService!!.stationCodes)
                }
            }
        }

        // The presenter gets the info, then shows the first station, so arrStations must not be
        // empty.
        mapView.presenter.updateBookingInfo(mapView.bookingRequestInfo)
        mapView.presenter.showStation(mapView.arrStations[0])
    }

    /**
     * Runs every countDownInterval until the timer finishes.
     */
    override fun onTick(millisUntilFinished: Long) {
        // view!! throws without a view, so ticks after closing must stop here.
        if (mapView.isFinishing()) {
            return
        }

        // Only trip status 1 shows the count; the other statuses hide it with INVISIBLE, which
        // keeps its layout space, while onFinish uses GONE.
        if (MideroApplication.instance?.tripStatus == 1) {
            mapView.view!!.findViewById<TextView>(R.id.tvCountDownBookingInfoMap).apply {
                // Integer division drops the part-second, so 9500 ms left shows "9".
                text = "" + (millisUntilFinished / 1000).toString()
                visibility = View.VISIBLE
            }
        } else {
            mapView.view!!.findViewById<TextView>(R.id.tvCountDownBookingInfoMap).visibility = View.INVISIBLE
        }
    }
}
