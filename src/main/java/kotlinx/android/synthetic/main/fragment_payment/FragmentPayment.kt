package kotlinx.android.synthetic.main.fragment_payment

import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.TextView
import com.midero.phucxuyen.R

val Fragment.constraintLayoutPayment: ConstraintLayout get() = view!!.findViewById(R.id.constraintLayoutPayment)
val Fragment.toolbar: Toolbar get() = view!!.findViewById(R.id.toolbar)
val Fragment.tvSurplusPayment: TextView get() = view!!.findViewById(R.id.tvSurplusPayment)
val Fragment.btnChargeMoneyPayment: Button get() = view!!.findViewById(R.id.btnChargeMoneyPayment)
val Fragment.swipeRefreshLayoutAllPaymentHistories: SwipeRefreshLayout get() = view!!.findViewById(R.id.swipeRefreshLayoutAllPaymentHistories)
val Fragment.recyclerAllPaymentHistories: RecyclerView get() = view!!.findViewById(R.id.recyclerAllPaymentHistories)
val Fragment.tvEmptyPayment: TextView get() = view!!.findViewById(R.id.tvEmptyPayment)
