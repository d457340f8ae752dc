/*
 * Fetches the payment-methods list from the Fragment's view on every read, and throws before the
 * view exists.
 */
package kotlinx.android.synthetic.main.fragment_manage_payment

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.midero.phucxuyen.R

val Fragment.recyclerViewPaymentMethodManagePayment: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerViewPaymentMethodManagePayment)!!
