package com.midero.phucxuyen.apihelper.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What the receipt screen shows of a trip: the fee, discount and surcharge in currency, and
 * paymentType, the trip's payment method (1 cash).
 */
@Parcelize
data class ReceiptInfo(
    var serviceName: String,
    var date: String,
    var tripFee: Int?,
    var discount: Int?,
    var surcharge: Int?,
    var paymentType: Int,
    var currency: String
) : Parcelable
