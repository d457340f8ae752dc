/*
 * Extension properties that reach the payment screen's views, among them the history list inside
 * its swipe-to-refresh container, through the Fragment's view. Nothing is cached: each read calls
 * findViewById again. A read before the view is created, or after it is destroyed, throws because
 * of the view!! operator.
 */
package kotlinx.android.synthetic.main.fragment_payment

import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.TextView
import com.midero.phucxuyen.R

val Fragment.constraintLayoutPayment: ConstraintLayout get() = view!!.findViewById<ConstraintLayout>(R.id.constraintLayoutPayment)!!
val Fragment.toolbar: Toolbar get() = view!!.findViewById<Toolbar>(R.id.toolbar)!!
val Fragment.tvSurplusPayment: TextView get() = view!!.findViewById<TextView>(R.id.tvSurplusPayment)!!
val Fragment.btnChargeMoneyPayment: Button get() = view!!.findViewById<Button>(R.id.btnChargeMoneyPayment)!!
val Fragment.swipeRefreshLayoutAllPaymentHistories: SwipeRefreshLayout get() = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutAllPaymentHistories)!!
val Fragment.recyclerAllPaymentHistories: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerAllPaymentHistories)!!
val Fragment.tvEmptyPayment: TextView get() = view!!.findViewById<TextView>(R.id.tvEmptyPayment)!!
