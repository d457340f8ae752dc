/*
 * Gives any Fragment typed access to the trip-detail views by id. Each getter takes the fragment's
 * root view and searches it with findViewById on every read, with no caching. The properties share
 * no state. The one ordering rule is that they may be read only while the fragment's view exists:
 * after it is created and before it is destroyed.
 */
package kotlinx.android.synthetic.main.fragment_trip_detail

import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.midero.phucxuyen.R

/**
 * Both !! operators throw NullPointerException. The first throws when the fragment has no view yet
 * or no longer has one. The second throws when the id is absent from that view's hierarchy.
 * Because the receiver is any Fragment, a fragment inflating some other layout still compiles and
 * fails only here, at run time.
 */
val Fragment.toolbar: Toolbar get() = view!!.findViewById<Toolbar>(R.id.toolbar)!!
val Fragment.linelayoutTripDetail: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.linelayoutTripDetail)!!
val Fragment.relativeLayoutDistanceAndTimeTripDetails: RelativeLayout get() = view!!.findViewById<RelativeLayout>(R.id.relativeLayoutDistanceAndTimeTripDetails)!!
val Fragment.linearLayoutRatingTripDetails: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.linearLayoutRatingTripDetails)!!
val Fragment.ratingBarTripDetail: RatingBar get() = view!!.findViewById<RatingBar>(R.id.ratingBarTripDetail)!!
val Fragment.imgVehicleTypeTripDetail: ImageView get() = view!!.findViewById<ImageView>(R.id.imgVehicleTypeTripDetail)!!
val Fragment.imgDriverTripDetail: ImageView get() = view!!.findViewById<ImageView>(R.id.imgDriverTripDetail)!!
val Fragment.btnAddToBlacklistTripDetail: Button get() = view!!.findViewById<Button>(R.id.btnAddToBlacklistTripDetail)!!
/**
 * The generic argument must match the widget actually declared for the id in the layout. The
 * declared property type is what callers rely on.
 */
val Fragment.tvTripIdTripDetail: TextView get() = view!!.findViewById<TextView>(R.id.tvTripIdTripDetail)!!
val Fragment.tvDriverNameTripDetail: TextView get() = view!!.findViewById<TextView>(R.id.tvDriverNameTripDetail)!!
val Fragment.tvPromoCodeTripDetail: TextView get() = view!!.findViewById<TextView>(R.id.tvPromoCodeTripDetail)!!
val Fragment.tvDistanceTripDetail: TextView get() = view!!.findViewById<TextView>(R.id.tvDistanceTripDetail)!!
val Fragment.tvTimeTripDetail: TextView get() = view!!.findViewById<TextView>(R.id.tvTimeTripDetail)!!
val Fragment.tvDetailsReceiptTripDetails: TextView get() = view!!.findViewById<TextView>(R.id.tvDetailsReceiptTripDetails)!!
val Fragment.tvTotalPriceTripDetail: TextView get() = view!!.findViewById<TextView>(R.id.tvTotalPriceTripDetail)!!
val Fragment.tvYourRate: TextView get() = view!!.findViewById<TextView>(R.id.tvYourRate)!!
val Fragment.tvPaymentMethodTripDetail: TextView get() = view!!.findViewById<TextView>(R.id.tvPaymentMethodTripDetail)!!
val Fragment.tvLicensePlateTripDetails: TextView get() = view!!.findViewById<TextView>(R.id.tvLicensePlateTripDetails)!!
val Fragment.tvVehicleDetailsTripDetail: TextView get() = view!!.findViewById<TextView>(R.id.tvVehicleDetailsTripDetail)!!
val Fragment.tvCommentTripDetail: TextView get() = view!!.findViewById<TextView>(R.id.tvCommentTripDetail)!!
val Fragment.tvBookingByTripDetails: TextView get() = view!!.findViewById<TextView>(R.id.tvBookingByTripDetails)!!
val Fragment.tvReportAnIssue: TextView get() = view!!.findViewById<TextView>(R.id.tvReportAnIssue)!!
/**
 * Each read repeats the tree search. Code that touches one view several times, as in a loop, can
 * keep the result in a local instead.
 */
val Fragment.tvSupportTripDetail: TextView get() = view!!.findViewById<TextView>(R.id.tvSupportTripDetail)!!
