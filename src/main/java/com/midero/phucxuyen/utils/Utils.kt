package com.midero.phucxuyen.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.telephony.TelephonyManager
import android.util.Patterns
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse
import com.midero.phucxuyen.apihelper.model.Station
import java.text.DecimalFormat
import java.util.Locale

/**
 * Small shared helpers, reached from Java as Utils.Companion and from Kotlin as Utils.
 */
class Utils {
    companion object {
        private const val MIN_PASSWORD_LENGTH = 6

        private var appContext: Context? = null

        /**
         * Keeps the application context for the helpers that read stored values, such as getToken.
         */
        fun initialize(context: Context) {
            appContext = context.applicationContext
        }

        /**
         * The access token saved at login. Needs initialize to have run.
         */
        fun getToken(): String = DataManager.companion.getInstance(appContext)!!.token

        fun isValidPhoneNumber(phoneNumber: CharSequence?): Boolean =
            phoneNumber != null && phoneNumber.length in 9..11 && Patterns.PHONE.matcher(phoneNumber).matches()

        fun isValidPasswordLength(password: CharSequence?): Boolean =
            password != null && password.length >= MIN_PASSWORD_LENGTH

        fun matchesEmailPattern(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /**
         * The height the view wants when measured without constraints, usable before layout. The
         * view must exist (callers pass findViewById results).
         */
        fun measureViewHeight(view: View?): Int {
            view!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            return view.measuredHeight
        }

        fun getDimensionPixelSize(context: Context, dimenId: Int): Int =
            context.resources.getDimensionPixelSize(dimenId)

        /**
         * 0 when the view is null or the system defines no navigation bar height.
         */
        fun getNavigationBarHeight(view: View?): Int {
            if (view == null) return 0
            val resources = view.context.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

        fun getBitmapFromResource(context: Context, drawableId: Int): Bitmap =
            BitmapFactory.decodeResource(context.resources, drawableId)

        /**
         * Groups thousands, e.g. 120000 gives "120,000" (the separator follows the default locale).
         */
        fun formatNumber(number: Long): String = DecimalFormat("#,###").format(number)

        /**
         * Adds one station per waypoint to stations (x is the latitude, y the longitude, the geocode
         * is its address) and returns that same list.
         */
        fun waypointsToStations(stations: ArrayList<Station>, waypoints: ArrayList<AllTripsHistoryResponse.Waypoints>?): ArrayList<Station> {
            waypoints?.forEach { stations.add(Station(it.geocode, LatLng(it.coordX, it.coordY), null, it.geocode)) }
            return stations
        }

        /**
         * The ISO name code of the mobile network's country, e.g. "VN"; empty without a network.
         */
        fun getNetworkCountry(context: Context): String {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return telephonyManager.networkCountryIso.uppercase(Locale.US)
        }
    }
}
