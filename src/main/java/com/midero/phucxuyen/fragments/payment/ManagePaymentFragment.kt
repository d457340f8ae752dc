/*
 * Shows the user's payment methods in a vertical RecyclerView, with a left swipe to delete and a
 * touch listener that selects items. initData replaces the list, and initViews then hands that
 * list to the adapter, so initData has to run first. onActivityResult adds a returned method to
 * the list and tells the adapter to redraw. The companion accessors give the package's listeners
 * the list, adapter, paint and snackbar. The drawer cannot be opened while this fragment is
 * resumed, and it can be opened again once the fragment pauses.
 */
package com.midero.phucxuyen.fragments.payment

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.content.Intent
import com.midero.phucxuyen.R
import com.midero.phucxuyen.adapter.PaymentMethodAdapter
import com.midero.phucxuyen.apihelper.model.PaymentMethodDetail
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.GestureItemClickListener
import kotlinx.android.synthetic.main.fragment_manage_payment.*

class ManagePaymentFragment: BaseFragment(), PaymentMethodAdapter.IPaymentMethodAdapter {

    /*ATTRIBUTES*/
    private val requestCode = 10

    // This is a var because initData swaps in a new list, so the list the adapter gets is the one
    // present when initViews runs.
    private var paymentMethods = ArrayList<PaymentMethodDetail>()
    private var paymentMethodAdapter: PaymentMethodAdapter? = null

    /* FOR SWIPE TO DELETE*/
    private var snackbar: Snackbar? = null
    // One Paint is created per fragment and reused, and getPaint hands it out.
    private val paint = Paint()


    private fun initSwipe() {
        // 0 turns dragging off and ItemTouchHelper.LEFT allows only leftward swipes, which the
        // callback handles.
        val callback = SwipeToDeleteCallback(this, 0, ItemTouchHelper.LEFT)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recyclerViewPaymentMethodManagePayment)
    }

    override fun onClickMethod(position: Int) {

    }

    // Sets isChosen to false on every entry, so only the incoming method stays chosen: with A
    // chosen and B not, adding a chosen C leaves only C chosen.
    private fun clearDefaults() {
        paymentMethods.forEach { cc ->
            cc.isChosen = false
        }
    }

    override fun getFragmentLayout() = R.layout.fragment_manage_payment

    override fun initData() {
        paymentMethods = ArrayList()
    }

    override fun initViews() {
        // context!! throws if the fragment is not attached, so initViews must run while it is
        // attached.
        paymentMethodAdapter = PaymentMethodAdapter(context!!, this.paymentMethods, this)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        recyclerViewPaymentMethodManagePayment!!.adapter = this.paymentMethodAdapter

        /*INIT SWIPE FEATURE*/
        initSwipe()


        recyclerViewPaymentMethodManagePayment!!.layoutManager = linearLayoutManager
        recyclerViewPaymentMethodManagePayment!!.addOnItemTouchListener(GestureItemClickListener(context,
            SingleSelectClickListener(this)
        ))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or any result other than RESULT_OK, is ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The method comes back as a Serializable extra under this exact key, so the
                // sender must use the same key string.
                val creditCard = data.getSerializableExtra("key credit card to payment") as PaymentMethodDetail
                if (creditCard != null) {
                    if (creditCard.isChosen) {
                        clearDefaults()
                    }
                    this.paymentMethods.add(creditCard)
                    // notifyDataSetChanged redraws every row, so the appended item and any cleared
                    // isChosen flags show up together.
                    this.paymentMethodAdapter!!.notifyDataSetChanged()
                    DebugLog.INSTANCE.debug("Data passed from Child fragment = $creditCard")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Casting to MainActivity throws if the fragment is hosted by any other activity.
        super.onPause()
        (this.activity as MainActivity).enableOpenDrawerLayout(true)
    }

    override fun onResume() {
        super.onResume()
        (this.activity as MainActivity).enableOpenDrawerLayout(false)
    }

    companion object {
        fun newInstance() = ManagePaymentFragment()

        // Reached by the swipe, undo and selection listeners of this package.
        @JvmStatic fun getPaymentMethods(fragment: ManagePaymentFragment) = fragment.paymentMethods
        @JvmStatic fun getPaymentMethodAdapter(fragment: ManagePaymentFragment) = fragment.paymentMethodAdapter
        @JvmStatic fun getPaint(fragment: ManagePaymentFragment) = fragment.paint
        @JvmStatic fun getSnackbar(fragment: ManagePaymentFragment) = fragment.snackbar
        @JvmStatic fun setSnackbar(fragment: ManagePaymentFragment, snackbar: Snackbar?) { fragment.snackbar = snackbar }
    }
}
