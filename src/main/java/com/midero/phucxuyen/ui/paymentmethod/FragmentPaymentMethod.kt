/*
 * Lets the user pick one of two payment entries, a first entry and a wallet entry, and hands the
 * pick back to the fragment that opened this one. The presenter loads wallet info, showOrder
 * rebuilds the list, and the adapter reports taps to onClickMethod. A successful tap updates the
 * isChosen flags and calls onBackPressed, which sends the chosen entry's type to the target
 * fragment and pops the screen. onRetry opens a charge-money screen under request 27. Its result
 * opens a payment web page under request 26, and an OK from that page reloads the list.
 */
package com.midero.phucxuyen.ui.paymentmethod

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.TextView

import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.adapter.PaymentMethodAdapter
import com.midero.phucxuyen.apihelper.model.BankDetail
import com.midero.phucxuyen.apihelper.model.PaymentGateway
import com.midero.phucxuyen.apihelper.model.PaymentMethodDetail
import com.midero.phucxuyen.apihelper.model.WalletInfoResponse
import com.midero.phucxuyen.base.BaseFragment
import com.midero.phucxuyen.chargemoney.ChargeMoneyFragment
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.screen.status.WebviewFragment
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.DialogUtils

class FragmentPaymentMethod : BaseFragment<PaymentMethodPresenter, MainActivity>(), PaymentMethodView, PaymentMethodAdapter.IPaymentMethodAdapter {

    override val layoutId: Int
        get() = R.layout.fragment_payment_method

    /**
     * A payment method value of 1 keeps available true and any other value sets it false. Missing
     * keys or a null bundle keep the defaults: available true and price 0.
     */
    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey(KEY_PAYMENT_METHOD))
                available = (bundle.get(KEY_PAYMENT_METHOD) as Int) == 1
            if (bundle.containsKey(KEY_PRICE))
                price = bundle.get(KEY_PRICE) as Int
        }
    }

    override fun onBackPressed() {
        responseChoosePaymentMethod()
        // The result is sent before the status bar is changed back and the screen is closed.
        typedActivity.setWhiteStatusBar(true)
        typedActivity.popBackStack()
    }

    /**
     * The navigation click goes through onBackPressed, so closing with the toolbar icon also
     * returns the current choice.
     */
    override fun initEvents() {
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar)
        val textViewToolbar = toolbar!!.findViewById<TextView>(R.id.tvTitleToolbar)
        textViewToolbar.text = getString(R.string.payment)
        val toolbar1 = view?.findViewById<Toolbar>(R.id.toolbar)
        toolbar1!!.setNavigationIcon(R.drawable.ic_close_white_24dp)
        val toolbar2 = view?.findViewById<Toolbar>(R.id.toolbar)
        toolbar2!!.setNavigationOnClickListener { onBackPressed() }
    }

    override fun initPresenter(): PaymentMethodPresenter {
        return PaymentMethodPresenterImpl(this)
    }

    /**
     * The adapter holds the same list instance that showOrder clears and refills, so
     * notifyDataSetChanged is enough to redraw it. Loading starts only after the adapter is
     * assigned, which showOrder's non-null assertion relies on.
     */
    override fun initViews() {
        paymentMethodAdapter = PaymentMethodAdapter(context!!, arrPaymentMethods, this)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val recyclerViewPayment = view!!.findViewById<RecyclerView>(R.id.recyclerViewPaymentMethodPayment)
        recyclerViewPayment.adapter = paymentMethodAdapter
        val recyclerViewPayment1 = view!!.findViewById<RecyclerView>(R.id.recyclerViewPaymentMethodPayment)
        recyclerViewPayment1.layoutManager = linearLayoutManager
        presenter.loadPaymentMethods()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each resume disables the drawer and sets the non-white status bar. onBackPressed sets the
     * white status bar again when leaving.
     */
    override fun onResume() {
        super.onResume()
        typedActivity.enableOpenDrawerLayout(false)
        typedActivity.setWhiteStatusBar(false)
    }

    override fun showProgress(messageId: Int) {
        context?.let { DialogUtils.instance.showProgressDialog(it, -1) }
    }

    override fun showError(errorCode: Int, serverMsg: String?) {
    }

    override fun hideProgress() {
        DialogUtils.instance.dismissProgressDialog()
    }

    /**
     * Index 0 is type 1 and starts chosen. Index 1, when added, is type 2, the wallet. With status
     * 1 and a null balance, only index 0 exists. Any other status, or a null response, adds a
     * wallet entry with 0 money and keeps index 0 chosen.
     */
    override fun showOrder(walletInfoResponse: WalletInfoResponse?) {
        if (walletInfoResponse != null && walletInfoResponse.minAmountRecharge != null)
            max = walletInfoResponse.minAmountRecharge!!
        if (walletInfoResponse != null && walletInfoResponse.maxAmountRecharge != null)
            min = walletInfoResponse.maxAmountRecharge!!
        arrPaymentMethods.clear()
        arrPaymentMethods.add(PaymentMethodDetail(1, null, null, true))
        when {
            walletInfoResponse?.status == 1 -> {
                // onClickMethod reads this flag before it allows the wallet to be picked.
                payByCash = true
                if (walletInfoResponse.balance != null) {
                    arrPaymentMethods.add(PaymentMethodDetail(2, walletInfoResponse.balance, walletInfoResponse.currency, false))
                    // When the caller passed a payment method other than 1, the wallet is
                    // preselected, but only when it exists.
                    if (!available) {
                        arrPaymentMethods[0].isChosen = false
                        arrPaymentMethods[1].isChosen = true
                    }
                }
            }
            else -> {
                arrPaymentMethods.add(PaymentMethodDetail(2, 0, "", false))
                arrPaymentMethods[0].isChosen = true
                arrPaymentMethods[1].isChosen = false
            }
        }
        paymentMethodAdapter!!.notifyDataSetChanged()
    }

    override fun showSnackbarMessage(messageId: Int, type: Int) {}

    /**
     * Each chosen entry writes its type under the same key, so the last chosen entry wins. With
     * none chosen, the intent carries no extra. The result code is RESULT_OK in every case, and
     * nothing is sent when no target fragment is set.
     */
    private fun responseChoosePaymentMethod() {
        val intent = Intent()
        for (paymentMethodDetail in arrPaymentMethods) {
            if (paymentMethodDetail.isChosen) {
                intent.putExtra("key payment method from payment method to map", paymentMethodDetail.type)
            }
        }
        val targetFragment = targetFragment
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }

    /**
     * A null bank detail leaves the bank code empty. The page opens under request 26, so
     * onActivityResult can reload the list.
     */
    override fun showSelectedMethod(bankDetails: BankDetail?, amount: String?) {
        var code = ""
        if (bankDetails != null)
            code = bankDetails.code!!
        val url = "https://spay.example/api/customer/order/create_payment_url" +
                "?amount=" + amount +
                "&bank_code=" + code +
                "&token=" + MideroApplication.instance?.token
        // Only the part before the token parameter is logged.
        DebugLog.INSTANCE.debug("URL: " + url.substringBefore("&token="))
        val webviewFragment = WebviewFragment.newInstance(url, true)
        webviewFragment.setTargetFragment(this, 26)
        typedActivity.addToBackStackWithOutAnimationContainerViewId(webviewFragment, this)
    }

    /**
     * Tapping the entry that is already chosen does nothing. Every successful selection falls
     * through to onBackPressed, which returns the choice and closes the screen. Any position other
     * than 1 selects entry 0.
     */
    override fun onClickMethod(position: Int) {
        if (arrPaymentMethods[position].isChosen)
            return
        if (position == 1) {
            // Wallet payment needs a wallet and enough balance for the price, otherwise ask to charge money
            if (!payByCash) {
                presenter.confirm()
                return
            } else {
                // A price of 0 skips the balance check, so the wallet is selected whatever its
                // money.
                if (price == 0) {
                    arrPaymentMethods[0].isChosen = false
                    arrPaymentMethods[1].isChosen = true
                    paymentMethodAdapter?.notifyDataSetChanged()
                } else {
                    // Equal money is enough. For example, with price 50000, money of 50000 selects
                    // the wallet, while money of 30000 calls confirm and leaves the screen open.
                    if (arrPaymentMethods[position].money!! < price) {
                        presenter.confirm()
                        return
                    } else {
                        arrPaymentMethods[0].isChosen = false
                        arrPaymentMethods[1].isChosen = true
                        paymentMethodAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            arrPaymentMethods[1].isChosen = false
            arrPaymentMethods[0].isChosen = true
            paymentMethodAdapter?.notifyDataSetChanged()
        }
        onBackPressed()
    }

    /**
     * max and min are passed in that order. The result comes back to onActivityResult under
     * request 27.
     */
    override fun onRetry() {
        val chargeMoneyFragment = ChargeMoneyFragment.Companion.newInstance(max, min)
        chargeMoneyFragment.setTargetFragment(this, 27)
        typedActivity.addToBackStackWithOutAnimationContainerViewId(chargeMoneyFragment, this)
    }

    /**
     * The dialog's button presses go to a PaymentVerifyListener bound to this fragment.
     */
    override fun showContent() {
        DialogUtils.instance.showConfirmDialog(context!!, R.string.confirm, R.string.confirm_charge_money_to_pay, R.string.cancel,
            R.string.charge_money, false, true, PaymentVerifyListener(this))
    }

    /**
     * Request 26 is the payment web page: an OK reloads the wallet info, which rebuilds the list
     * through showOrder. Request 27 is the charge-money screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            26 -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadPaymentMethods()
                }
            }
            27 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The returned PaymentGateway becomes a BankDetail that carries only its
                    // gateway code. A missing gateway gives null, which leads to an empty bank
                    // code.
                    val bankDetails = data.getParcelableExtra<PaymentGateway>("key bankdetails charge money to payment")?.let { BankDetail().apply { code = it.gatewayCode } }
                    val amount = data.getStringExtra("key amount charge money to payment")
                    // The page is opened 500 ms later through a Handler on the current thread's
                    // looper instead of directly inside the result callback.
                    Handler().postDelayed({ showSelectedMethod(bankDetails, amount) }, 500)
                }
            }
        }
    }

    private var paymentMethodAdapter: PaymentMethodAdapter? = null
    /**
     * A price of 0 turns off the balance check in onClickMethod.
     */
    private var price = 0
    private var payByCash = false
    private var max = 0
    private var min = 0
    /**
     * The code addresses entries by position: index 0 is the first entry and index 1 is the
     * wallet.
     */
    private val arrPaymentMethods = ArrayList<PaymentMethodDetail>()
    /**
     * When false, showOrder preselects the wallet entry.
     */
    private var available = true

    private fun setDefault() {
        for (paymentMethodDetail in arrPaymentMethods) {
            paymentMethodDetail.isChosen = false
        }
    }

    companion object {
        private val KEY_PAYMENT_METHOD = "payment method"
        private val KEY_PRICE = "price"
        /**
         * Both values are stored under the keys that initData reads back when the fragment starts.
         */
        fun newInstance(paymentMethod: Int, price: Int): FragmentPaymentMethod {
            val args = Bundle()
            args.putInt(KEY_PAYMENT_METHOD, paymentMethod)
            args.putInt(KEY_PRICE, price)
            val fragment = FragmentPaymentMethod()
            fragment.arguments = args
            return fragment
        }
    }
}
