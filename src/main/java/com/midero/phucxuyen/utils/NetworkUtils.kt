/*
 * Answers connectivity questions by looking up the active network from the system
 * ConnectivityManager on every call, so nothing is cached between calls. isStatusAllowed works
 * only on the type and subtype numbers it is given, so callers read them from a NetworkInfo
 * themselves.
 */
package com.midero.phucxuyen.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

object NetworkUtils {
    /**
     * Null when no network is currently active.
     */
    private fun getNetworkInfo(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
    private fun isMobileConnected(context: Context): Boolean {
        val networkInfo = getNetworkInfo(context)
        return networkInfo != null
                && networkInfo.isConnected
                && networkInfo.type == ConnectivityManager.TYPE_MOBILE
    }

    private fun isWifiConnected(context: Context): Boolean {
        val networkInfo = getNetworkInfo(context)
        return networkInfo != null
                && networkInfo.isConnected
                && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * Wifi is always allowed, and any type other than wifi or mobile is refused; e.g. TYPE_MOBILE
     * with NETWORK_TYPE_LTE gives true, while TYPE_MOBILE with a subtype not listed below gives
     * false.
     */
    fun isStatusAllowed(type: Int, subType: Int): Boolean =
        when (type) {
            ConnectivityManager.TYPE_WIFI -> true
            // Only the faster mobile network subtypes are accepted
            ConnectivityManager.TYPE_MOBILE -> when (subType) {
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP -> true
                else -> false
            }
            else -> false
        }

    /**
     * A network that is still connecting also counts as available, and when there is no active
     * network the null-safe chain falls back to false.
     */
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting
            ?: false
}
