/*
 * Reads one TripHistory from the arguments and turns its tracks into arrLatLngs in initData.
 * initViews starts the map asynchronously, and displayTripHistoryInfo fills the labels, hands
 * stations and track points to the presenter, and schedules a delayed map refresh. The route is
 * drawn through drawJourney into the MapManager, which is set through the companion accessors. The
 * rating bar opens RateDriverFragment with request code 18, and its result comes back in
 * onActivityResult to be sent as a rating. Other actions (report, blacklist, delete) go to the
 * presenter, and the presenter's answers come back through the display methods.
 */
package com.midero.phucxuyen.tripdetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.model.RatingDriver
import com.midero.phucxuyen.apihelper.model.ReceiptInfo
import com.midero.phucxuyen.apihelper.model.Station
import com.midero.phucxuyen.apihelper.model.TripHistory
import com.midero.phucxuyen.base.BaseFragment
import com.midero.phucxuyen.constant.ErrorCodes
import com.midero.phucxuyen.dialog.CancelTripOrFeedbackDialog
import com.midero.phucxuyen.dialog.InputDialog
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.ui.ratedriver.RateDriverFragment
import com.midero.phucxuyen.receipt.ConfirmFragment
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.DialogUtils
import com.midero.phucxuyen.utils.ImageLoader
import com.midero.phucxuyen.utils.MapManager
import com.midero.phucxuyen.utils.SnackbarUtils
import com.midero.phucxuyen.utils.StringFormatter
import com.midero.phucxuyen.utils.ToastHelper
import com.midero.phucxuyen.utils.Utils
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_trip_detail.*
import java.util.concurrent.TimeUnit

/**
 * Shows the details of a trip from the trip history: route, driver, price, payment and rating.
 */
class TripDetailFragment : BaseFragment<TripMapView, MainActivity>(),
    TripDetailView, CancelTripOrFeedbackDialog.ICancelTripOrFeedbackDialog {
    private var mapTripDetail: SupportMapFragment? = null
    private var eachTripHistoryResponse: TripHistory? = null
    private val arrLatLngs = ArrayList<LatLng>()
    private var mapManager: MapManager? = null
    /**
     * Holds the delayed map refresh from displayTripHistoryInfo; onDestroy clears it so the timer
     * cannot fire into a destroyed fragment.
     */
    var compositeDisposable = CompositeDisposable()
    override val layoutId: Int
        get() = R.layout.fragment_trip_detail

    override fun onBackPressed() {
        typedActivity.popBackStack()
        typedActivity.setSelectNavigationView(1)
    }

    override fun callSupport() {
        // A null or empty supportCenter just skips the dial.
        if (eachTripHistoryResponse?.supportCenter?.isNotEmpty() == true) {
            // Uri.fromParts builds a tel URI from the raw number, and ACTION_DIAL only opens the
            // dialer with it filled in, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", eachTripHistoryResponse?.supportCenter, null))
            typedActivity.startActivity(intent)
        }
    }

    override fun displayFeedbackDriverSucess() {
        SnackbarUtils.showNotifySnackbar(
            context!!,
            linelayoutTripDetail,
            R.string.thanks_for_supporting,
            1500,
            SnackbarUtils.WARNING
        )
    }

    override fun onDialogCancelled() {
    }

    override fun displayRateDriverSucess(rate: Float) {
        SnackbarUtils.showNotifySnackbar(
            context!!,
            linelayoutTripDetail,
            R.string.thanks_for_supporting,
            1500,
            SnackbarUtils.WARNING
        )
        // The bar changes only on this success path; displayRateDriverFaild leaves the earlier
        // value in place.
        ratingBarTripDetail!!.rating = rate
    }

    override fun showProgress(messageId: Int) {
        context?.let { DialogUtils.instance.showProgressDialog(it, messageId) }
    }

    override fun showSnackbarMessage(messageId: Int, type: Int) {

    }

    override fun showError(errorCode: Int, serverMsg: String?) {
        // A null server message shows no snackbar, but the session check below still runs.
        serverMsg?.let {
            SnackbarUtils.showNotifySnackbar(
                this.context!!,
                linelayoutTripDetail, it, 3_000,
                SnackbarUtils.NOTIFY
            )
        }
        // This error code is handed to the activity instead of being handled here.
        if (errorCode == ErrorCodes.sessionExpiredCode) {
            typedActivity.displaySessionExpired()
        }
    }

    /**
     * The trip's tracks list must be non-null here. Each non-null track becomes a LatLng with x as
     * latitude and y as longitude, and null entries are skipped, so an empty list leaves
     * arrLatLngs empty.
     */
    override fun initData(bundle: Bundle?) {
        if (bundle != null && bundle.containsKey(TRIP_HISTORY_KEY)) {
            eachTripHistoryResponse = bundle.getParcelable(TRIP_HISTORY_KEY)
            eachTripHistoryResponse?.let {
                DebugLog.INSTANCE.debug(it.toString())
                if (it.tracks!!.isNotEmpty()) {
                    for (item in it.tracks!!) {
                        item?.let { track -> arrLatLngs.add(LatLng(track.x, track.y)) }
                    }
                    DebugLog.INSTANCE.debug("LatLngs: $arrLatLngs")
                }
            }

        }

    }

    override fun displayTripHistoryInfo(trip: TripHistory?) {
        context?.let {
            ImageLoader.loadImage(
                it,
                trip?.serviceIcon,
                imgVehicleTypeTripDetail
            )
        }
        // A null or empty bookingId keeps whatever text the layout already has.
        if (!trip?.bookingId.isNullOrEmpty()) {
            tvTripIdTripDetail.text = trip?.bookingId
        }
        tvDriverNameTripDetail?.text = trip?.fullName
        tvPromoCodeTripDetail.text =
            if (!TextUtils.isEmpty(trip?.promotionCode)) trip?.promotionCode else
                getString(R.string.not_promotion)
        tvDistanceTripDetail?.text = "${trip?.distance?.let { StringFormatter.formatDecimal(it) }} km"
        tvTimeTripDetail.text = "${trip?.time} ${getString(R.string.minute)}"
        // A price is computed only when totalPrice exists; otherwise a fixed string resource
        // replaces it and the receipt link is hidden.
        if (trip != null && trip.totalPrice != null) {
            tvDetailsReceiptTripDetails.visibility = View.VISIBLE
            // A missing discount or surcharge is written back into the trip as 0, so later reads
            // of these fields on this object see 0.
            if (trip.discount == null) {
                trip.discount = 0
            }
            if (trip.surcharge == null) {
                trip.surcharge = 0
            }
            // Base plus surcharge minus discount: 50000 with surcharge 5000 and discount 10000
            // gives 45000; with both null it stays 50000.
            val totalPrice = (trip.totalPrice?.toLong()!! + trip.surcharge!! - trip.discount!!)
            tvTotalPriceTripDetail?.text = "${Utils.formatNumber(totalPrice)} ${trip.currency}"
        } else {
            tvTotalPriceTripDetail?.text = getString(R.string.tinhtien_theo_dongho)
            tvDetailsReceiptTripDetails.visibility = View.GONE
        }
        trip?.arrStations?.let {
            // The stations go with the track points decoded in initData; drawJourney takes the
            // same two lists for drawing.
            presenter.showRoute(it, arrLatLngs)
        }
        // Only trips with track points schedule the one-shot refresh; the subscription is kept so
        // it can be cancelled in onDestroy.
        if (arrLatLngs.isNotEmpty()) {
            compositeDisposable.add(Observable.timer(678, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(TripMapRefreshConsumer(this)))

        }
        // canceledType 0 keeps price and rating; 1 and 2 replace the price with the cancel reason
        // and hide rating, receipt link and map; any other value, null included, shows the
        // admin_cancel_trip string and hides the same parts except the rating row layout.
        when (trip?.canceledType) {
            0 -> trip.rate?.let {
                ratingBarTripDetail?.rating = it
            }
            1 -> {
                tvYourRate.visibility = View.GONE
                ratingBarTripDetail.visibility = View.GONE
                tvTotalPriceTripDetail.text = "${getString(R.string.cancel_reason)}: ${trip.reasonCancel}"
                tvDetailsReceiptTripDetails.visibility = View.GONE
                linearLayoutRatingTripDetails.visibility = View.GONE
                hideUnnecessaryInfo()
            }
            2 -> {
                tvDetailsReceiptTripDetails.visibility = View.GONE
                tvYourRate.visibility = View.GONE
                ratingBarTripDetail.visibility = View.GONE
                tvTotalPriceTripDetail.text = "${getString(R.string.cancel_reason)}: ${trip.reasonCancel}"
                linearLayoutRatingTripDetails.visibility = View.GONE
                hideUnnecessaryInfo()
            }
            else -> {
                tvYourRate.visibility = View.GONE
                ratingBarTripDetail.visibility = View.GONE
                tvDetailsReceiptTripDetails.visibility = View.GONE
                tvTotalPriceTripDetail.text = getString(R.string.admin_cancel_trip)
                hideUnnecessaryInfo()
            }
        }
        // Each known paymentId sets the label and a level on its left compound drawable, so a
        // level-aware image can follow it; the layout must give the label a left drawable. Other
        // ids leave both as they are.
        when (trip?.paymentId) {
            1 -> {
                tvPaymentMethodTripDetail.text = getString(R.string.cash)
                tvPaymentMethodTripDetail.compoundDrawables[0].level = 1
            }
            2 -> {
                tvPaymentMethodTripDetail.text = getString(R.string.midero_pay)
                tvPaymentMethodTripDetail.compoundDrawables[0].level = 2
            }
            5 -> {
                tvPaymentMethodTripDetail.text = getString(R.string.qr_pay)
                tvPaymentMethodTripDetail.compoundDrawables[0].level = 3
            }
            6 -> {
                tvPaymentMethodTripDetail.text = getString(R.string.pay_online)
                tvPaymentMethodTripDetail.compoundDrawables[0].level = 4
            }
        }

        // Everything below assumes a non-null trip.
        ImageLoader.loadImage(context!!, trip!!.avatar, imgDriverTripDetail)
        tvLicensePlateTripDetails.text = trip.licensePlate
        tvVehicleDetailsTripDetail.text = "${trip.brand} - ${trip.model}, ${trip.color}"
        tvCommentTripDetail.text = trip.comment
        // Only types 1 and 2 set the booking-source text; other values keep the layout's text.
        when (trip.type) {
            1 -> {
                tvBookingByTripDetails.text = getString(R.string.customer_app)
            }
            2 -> {
                tvBookingByTripDetails.text = getString(R.string.call_center)
            }
        }

    }

    /**
     * Used by each cancelled branch: hides the map fragment's view and the distance and time row.
     */
    private fun hideUnnecessaryInfo() {
        mapTripDetail?.view?.visibility = View.GONE
        relativeLayoutDistanceAndTimeTripDetails.visibility = View.GONE
    }

    /**
     * Session expiry goes to the activity; any other failure shows its message as a toast, and a
     * null message shows nothing.
     */
    override fun displayAddToBlacklistFailed(message: String?, errorCode: Int?) {
        if (errorCode != ErrorCodes.sessionExpiredCode) {
            message?.let { context?.let { c -> ToastHelper.INSTANCE.showToast(c, message, false) } }
        } else {
            typedActivity.displaySessionExpired()
        }
    }

    override fun drawJourney(arrStations: ArrayList<Station>, arrLatLngs: ArrayList<LatLng>) {
        // mapManager stays null until setMapManager has run, so this must come after that.
        mapManager!!.drawHistory(arrStations, arrLatLngs)
    }

    override fun showButtonAddToBlacklist(show: Boolean) {
        btnAddToBlacklistTripDetail.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        // The map is a child fragment in this layout; TripMapReadyCallback receives the map when
        // it is ready.
        mapTripDetail = childFragmentManager.findFragmentById(R.id.mapTripDetail) as SupportMapFragment
        mapTripDetail!!.getMapAsync(TripMapReadyCallback(this))
        toolbar!!.findViewById<TextView>(R.id.tvTitleToolbar)!!.text = getString(R.string.trip_detail)
        toolbar!!.setNavigationIcon(R.drawable.ic_back_white)
        toolbar!!.setNavigationOnClickListener {
            typedActivity.popBackStack()
        }
        toolbar!!.inflateMenu(R.menu.menu_trip_detail)
        // Any menu item starts deletion of this entry; nothing is sent when the trip has no
        // position.
        toolbar!!.setOnMenuItemClickListener {
            eachTripHistoryResponse?.position?.let { presenter.deleteHistoryItem(eachTripHistoryResponse?.bookingId, it) }
            true
        }
    }

    override fun initEvents() {
        tvReportAnIssue.setOnClickListener {
            showDialogEnterNote()
        }
        tvDetailsReceiptTripDetails.setOnClickListener {
            openFragmengReceipt()
        }

        // The bar consumes every touch, so stars can't be changed here; lifting the finger opens
        // RateDriverFragment instead.
        ratingBarTripDetail.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                transToFragmentRateDriver(RateDriverFragment())
            }
            true
        }
        tvSupportTripDetail.setOnClickListener {
            callSupport()
        }
        btnAddToBlacklistTripDetail.setOnClickListener {
            presenter.addToBlackList(eachTripHistoryResponse?.driverId, "")
        }
    }

    /**
     * A null reason means a preset was picked: its id from the app config list is sent with an
     * empty note. A typed reason is sent with id 0.
     */
    override fun onReasonSelected(position: Int, reason: String?) {
        if (reason == null) {
            MideroApplication.instance!!.appConfig!!.cancelReasons?.get(position)?.let {
                presenter.sendFeedback(
                    MideroApplication.instance!!.customerId,
                    eachTripHistoryResponse?.bookingId, it.id, ""
                )
            }
        } else {
            presenter.sendFeedback(
                MideroApplication.instance!!.customerId,
                eachTripHistoryResponse?.bookingId, 0, reason
            )
        }

    }

    /**
     * Passes the deleted position back as RESULT_OK under "key position delete history", so the
     * opener can act on it, then closes this screen.
     */
    override fun displayDeleteHistorySuccessed(position: Int) {
        val intent = Intent()
        intent.putExtra("key position delete history", position)
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        typedActivity.onBackPressed()

    }

    override fun initPresenter(): TripMapView {
       return TripDetailPresenterImpl(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            // 18 is the request code set in transToFragmentRateDriver; on RESULT_OK the stars (0
            // if absent) and feedback are sent for this trip's bookingId.
            18 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val ratting = data!!.getFloatExtra("star rating driver", 0F)
                    val feedback = data.getStringExtra("feedback rating driver")
                    val bookingId = eachTripHistoryResponse!!.bookingId
                    presenter.rateDriver(RatingDriver(bookingId, ratting, feedback))
                }
            }
        }
    }


    /**
     * serviceName, date, paymentId and currency must be non-null here; discount and surcharge go
     * in as stored, which may be the 0 written by displayTripHistoryInfo.
     */
    private fun openFragmengReceipt() {
        eachTripHistoryResponse?.let {
            val receiptInfo = ReceiptInfo(
                serviceName = it.serviceName!!,
                date = it.date!!,
                tripFee = it.totalPrice,
                discount = it.discount,
                surcharge = it.surcharge,
                paymentType = it.paymentId!!,
                currency = it.currency!!
            )
            val confirmFragment = ConfirmFragment.newInstance(receiptInfo)
            typedActivity.addToBackStackAnimationContainerViewId(confirmFragment, this)
        }

    }

    /**
     * The typed note goes to onReasonSelected with position 0, so a non-null note takes the
     * free-text branch.
     */
    override fun showDialogEnterNote() {
        context?.let {
            InputDialog(
                it,
                null,
                getString(R.string.reason)
            ) { note ->
                onReasonSelected(0, note)
            }.show()
        }
    }

    override fun displayRateDriverFaild() {
        SnackbarUtils.showNotifySnackbar(
            context!!, linelayoutTripDetail, R.string.rate_faild,
            1500, SnackbarUtils.NOTIFY
        )
    }

    private fun transToFragmentRateDriver(fragmentRateDriver: RateDriverFragment) {
        fragmentRateDriver.setTargetFragment(this, 18)
        typedActivity.addToBackStackAnimationContainerViewId(fragmentRateDriver, this)
    }

    override fun displayAddToBlacklistSuccessed() {
        context?.let { ToastHelper.INSTANCE.showToast(it, getString(R.string.add_to_blacklist_successed), false) }
    }

    override fun hideProgress() {
        DialogUtils.instance.dismissProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the pending refresh timer but leaves the container usable.
        compositeDisposable.clear()
    }

    companion object {
        const val TRIP_HISTORY_KEY = "trip history to trip detail"

        /**
         * The trip travels as a Parcelable in the arguments and is read back in initData.
         */
        fun newInstance(eachTripHistoryResponse: TripHistory): TripDetailFragment {
            val args = Bundle()
            args.putParcelable(TRIP_HISTORY_KEY, eachTripHistoryResponse)
            val fragment = TripDetailFragment()
            fragment.arguments = args
            return fragment
        }

        // Accessors for the listener classes of this screen (tripdetail/TripMap*).
        @JvmStatic
        fun getEachTripHistoryResponse(fragment: TripDetailFragment): TripHistory? = fragment.eachTripHistoryResponse

        @JvmStatic
        fun getMapManager(fragment: TripDetailFragment): MapManager? = fragment.mapManager

        @JvmStatic
        fun setMapManager(fragment: TripDetailFragment, mapManager: MapManager?) {
            fragment.mapManager = mapManager
        }

        @JvmStatic
        fun getArrLatLngs(fragment: TripDetailFragment): ArrayList<LatLng> = fragment.arrLatLngs

        @JvmStatic
        fun transToFragmentRateDriver(fragment: TripDetailFragment, fragmentRateDriver: RateDriverFragment) =
            fragment.transToFragmentRateDriver(fragmentRateDriver)
    }
}
