/*
 * Extension properties on any Fragment that fetch the receipt screen's image and text views from
 * the fragment's root view by resource id. None caches its result, so each read searches the view
 * tree again; code that touches a view several times can keep it in a local.
 */
package kotlinx.android.synthetic.main.fragment_receipt

import android.support.v4.app.Fragment
import android.widget.ImageView
import android.widget.TextView
import com.midero.phucxuyen.R

/**
 * The first !! throws NullPointerException when the fragment has no view, that is before
 * onCreateView returns or after the view is destroyed; the second throws when the inflated layout
 * lacks this id.
 */
val Fragment.imgBackReceipt: ImageView get() = view!!.findViewById<ImageView>(R.id.imgBackReceipt)!!
val Fragment.imgPaidReceip: ImageView get() = view!!.findViewById<ImageView>(R.id.imgPaidReceip)!!
val Fragment.tvServiceNameReceipt: TextView get() = view!!.findViewById<TextView>(R.id.tvServiceNameReceipt)!!
val Fragment.tvDateReceipt: TextView get() = view!!.findViewById<TextView>(R.id.tvDateReceipt)!!
val Fragment.tvTripFeeReceipt: TextView get() = view!!.findViewById<TextView>(R.id.tvTripFeeReceipt)!!
val Fragment.tvDiscountReceipt: TextView get() = view!!.findViewById<TextView>(R.id.tvDiscountReceipt)!!
val Fragment.tvSurchargeReceipt: TextView get() = view!!.findViewById<TextView>(R.id.tvSurchargeReceipt)!!
val Fragment.tvTotalPriceReceipt: TextView get() = view!!.findViewById<TextView>(R.id.tvTotalPriceReceipt)!!
val Fragment.tvPayByCashReceipt: TextView get() = view!!.findViewById<TextView>(R.id.tvPayByCashReceipt)!!
val Fragment.tvPayByMideroPayCreditReceipt: TextView get() = view!!.findViewById<TextView>(R.id.tvPayByMideroPayCreditReceipt)!!
/**
 * The currency getters below use the same lookup and fail in the same two cases.
 */
val Fragment.tvTripFeeCurrency: TextView get() = view!!.findViewById<TextView>(R.id.tvTripFeeCurrency)!!
val Fragment.tvDiscountCurrency: TextView get() = view!!.findViewById<TextView>(R.id.tvDiscountCurrency)!!
val Fragment.tvSurchargeCurrency: TextView get() = view!!.findViewById<TextView>(R.id.tvSurchargeCurrency)!!
val Fragment.tvTotalPriceCurrency: TextView get() = view!!.findViewById<TextView>(R.id.tvTotalPriceCurrency)!!
val Fragment.tvPayByCashCurrency: TextView get() = view!!.findViewById<TextView>(R.id.tvPayByCashCurrency)!!
val Fragment.tvMideroPayCreditCurrency: TextView get() = view!!.findViewById<TextView>(R.id.tvMideroPayCreditCurrency)!!
