/*
 * Shows a trip receipt from a ReceiptInfo carried in the fragment arguments. newInstance stores it
 * in a Bundle under receiptInfoKey, initData reads it back into receiptInfo, and initViews fills
 * the receipt views from it, so the views stay unfilled unless initData found the key first.
 * onResume switches the white status bar on, and onBackPressed switches it off before popping the
 * back stack. The progress, snackbar and error callbacks do nothing.
 */
package com.midero.phucxuyen.receipt

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.model.ReceiptInfo
import com.midero.phucxuyen.base.BaseFragment
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import kotlinx.android.synthetic.main.fragment_receipt.*

class ConfirmFragment : BaseFragment<ConfirmPresenter, MainActivity>(), ConfirmView {

    // Stays null when the bundle is null or lacks receiptInfoKey, and then initViews leaves every
    // view as laid out.
    var receiptInfo: ReceiptInfo? = null

    companion object {
        const val receiptInfoKey = "key receipt info"

        fun newInstance(receiptInfo: ReceiptInfo): ConfirmFragment {
            val args = Bundle()
            args.putParcelable(receiptInfoKey, receiptInfo)
            val fragment = ConfirmFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun showProgress(messageId: Int) {
    }

    override fun showSnackbarMessage(messageId: Int, type: Int) {
    }

    override fun showError(errorCode: Int, serverMsg: String?) {
    }

    override val layoutId: Int
        get() = R.layout.fragment_receipt

    override fun onBackPressed() {
        typedActivity.setWhiteStatusBar(false)
        typedActivity.popBackStack()
    }

    override fun initData(bundle: Bundle?) {
        if (bundle == null) return
        if (bundle.containsKey(receiptInfoKey)) {
            // The value stored under the key must be a ReceiptInfo, or this cast throws.
            receiptInfo = bundle.getParcelable<Parcelable>(receiptInfoKey) as ReceiptInfo
        }
    }

    override fun hideProgress() {
    }

    override fun initEvents() {
        imgBackReceipt.setOnClickListener(ConfirmDialogListener(this))
    }

    override fun initPresenter(): ConfirmPresenter = ConfirmPresenterImpl(this)

    override fun initViews() {
        if (receiptInfo != null) {
            tvServiceNameReceipt.text = receiptInfo!!.serviceName
            tvDateReceipt.text = receiptInfo!!.date
            tvTripFeeReceipt.text = (receiptInfo!!.tripFee ?: 0).toString()
            tvDiscountReceipt.text = (receiptInfo!!.discount ?: 0).toString()
            tvSurchargeReceipt.text = (receiptInfo!!.surcharge ?: 0).toString()
            // Nulls are written back as 0 on the same receiptInfo object so the !! in the total
            // below cannot throw; the lines above already show a null amount as "0".
            if (receiptInfo!!.tripFee == null) {
                receiptInfo!!.tripFee = 0
            }
            if (receiptInfo!!.surcharge == null) {
                receiptInfo!!.surcharge = 0
            }
            if (receiptInfo!!.discount == null) {
                receiptInfo!!.discount = 0
            }
            // The total is trip fee plus surcharge minus discount: for 100, 20 and 30 it is 90,
            // and it goes below zero when the discount is larger than the other two together.
            tvTotalPriceReceipt.text = (receiptInfo!!.tripFee!! + receiptInfo!!.surcharge!! - receiptInfo!!.discount!!).toString()
            // Payment type 1 puts the whole total on the cash line, otherwise it is shown as paid by credit
            if (receiptInfo!!.paymentType == 1) {
                tvPayByCashReceipt.text = tvTotalPriceReceipt.text
                tvPayByMideroPayCreditReceipt.text = "0"
            } else {
                // The paid stamp appears only on this non-cash branch.
                imgPaidReceip.visibility = View.VISIBLE
                tvPayByCashReceipt.text = "0"
                tvPayByMideroPayCreditReceipt.text = tvTotalPriceReceipt.text
            }
            // Every amount line uses the same currency from receiptInfo.
            tvTripFeeCurrency.text = receiptInfo!!.currency
            tvDiscountCurrency.text = receiptInfo!!.currency
            tvSurchargeCurrency.text = receiptInfo!!.currency
            tvTotalPriceCurrency.text = receiptInfo!!.currency
            tvPayByCashCurrency.text = receiptInfo!!.currency
            tvMideroPayCreditCurrency.text = receiptInfo!!.currency
        }
    }

    override fun onResume() {
        super.onResume()
        typedActivity.setWhiteStatusBar(true)
    }
}
