/*
 * Shows the wallet balance and a paged payment history, and runs the recharge flow. The charge
 * button opens ChargeMoneyFragment as target 27. Its result goes to the presenter, either as a
 * selected gateway or as an order with a deeplink. Presenter callbacks then open a WebviewFragment
 * as target 26 (showSelectedMethod) or an external deeplink (openDeepLink). A RESULT_OK from the
 * web view reloads the payment methods. listPaymentHistories is the same list object the adapter
 * displays, so showHistory edits it in place and then notifies the adapter.
 */
package com.midero.phucxuyen.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.adapter.AllBanksAdapter
import com.midero.phucxuyen.apihelper.model.AllPaymentHistories
import com.midero.phucxuyen.apihelper.model.PaymentGateway
import com.midero.phucxuyen.apihelper.model.WalletInfoResponse
import com.midero.phucxuyen.base.BaseMvpFragment
import com.midero.phucxuyen.chargemoney.ChargeMoneyFragment
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.screen.status.WebviewFragment
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.DialogUtils
import com.midero.phucxuyen.utils.SnackbarUtils
import com.midero.phucxuyen.utils.StringFormatter
import kotlinx.android.synthetic.main.fragment_payment.*

class FragmentPayment : BaseMvpFragment<PaymentPresenter, MainActivity>(), PaymentView,
    AllBanksAdapter.IAllBanksAdapter {
    // Created in initRecyclerViewAllPaymentHistories and used with !! in showHistory, so history
    // must not arrive before that method has run.
    var paymentHistoriesAdapter: PaymentHistoriesAdapter? = null
    // This same instance is set on the recycler and also passed to PageScrollListener, so both
    // work with one layout state.
    val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // Never reassigned in this class, which is what keeps the !! uses below from failing.
    var listPaymentHistories: ArrayList<AllPaymentHistories.EachPaymentHistory>? = ArrayList()
    // Filled from wallet info in showOrder and passed, as max then min, to ChargeMoneyFragment in
    // onRetry; both stay 0 until wallet info arrives.
    private var max: Int = 0
    private var min: Int = 0
    // Set true when a returned page is empty and false when it has rows; a null response leaves it
    // unchanged.
    var stopGettingHistory: Boolean = false

    companion object {
        fun newInstance() = FragmentPayment()
    }

    override fun getBasePresenter(): PaymentPresenter = PaymentPresenterImpl(this)

    override fun getLayoutResId() = R.layout.fragment_payment

    override fun setupViews() {
        getTypedActivity().setWhiteStatusBar(true)
        getTypedActivity().popBackStack()
        getTypedActivity().enableOpenDrawerLayout(true)
        getTypedActivity().setSelectNavigationView(0)
    }

    // Loads the payment methods before the history list and its adapter are built, then asks the
    // presenter whether paying is enabled.
    override fun initViews() {
        toolbar!!.findViewById<TextView>(R.id.tvTitleToolbar).text = getString(R.string.midero_pay)
        toolbar!!.setNavigationIcon(R.drawable.drawable_state_ic_back)
        toolbar!!.setNavigationOnClickListener(BackClickListener(this))
        getTypedActivity().enableOpenDrawerLayout(false)
        presenter.loadPaymentMethods()
        initRecyclerViewAllPaymentHistories()
        presenter.checkPaymentEnabled()
    }

    private fun initRecyclerViewAllPaymentHistories() {
        // The adapter keeps a reference to the shared list rather than a copy.
        paymentHistoriesAdapter = PaymentHistoriesAdapter(context!!, listPaymentHistories!!)
        recyclerAllPaymentHistories.layoutManager = linearLayoutManager
        recyclerAllPaymentHistories.adapter = paymentHistoriesAdapter
        swipeRefreshLayoutAllPaymentHistories.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
        swipeRefreshLayoutAllPaymentHistories.setOnRefreshListener(RefreshListener(this))
    }

    override fun initData() {
        btnChargeMoneyPayment.setOnClickListener(RetryClickListener(this))
        //Pagination recyclerAllPaymentHistories
        val onScrollListener: RecyclerView.OnScrollListener = PageScrollListener(this, this.linearLayoutManager)
        // Attached once here; adding it again would register a second listener for the same scroll
        // events.
        recyclerAllPaymentHistories.addOnScrollListener(onScrollListener)
    }

    override fun showContent() {
        swipeRefreshLayoutAllPaymentHistories?.let {
            swipeRefreshLayoutAllPaymentHistories.isRefreshing = true
        }
    }

    override fun hideProgress() {
        swipeRefreshLayoutAllPaymentHistories?.let {
            swipeRefreshLayoutAllPaymentHistories.isRefreshing = false
        }
    }

    override fun handleIntentExtras(bundle: Bundle?) {}

    // A null deeplink does nothing; a link that no installed app can handle makes startActivity
    // throw ActivityNotFoundException.
    override fun openDeepLink(deeplink: String?) {
        deeplink?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            startActivity(intent)
        }
    }

    // Each field is applied only when present, so a missing balance keeps the old text and missing
    // limits keep the old bounds.
    override fun showOrder(walletInfo: WalletInfoResponse?) {
        DebugLog.INSTANCE.debug("displayGetWalletInfoSuccess: $walletInfo")
        walletInfo?.balance?.let {
            tvSurplusPayment.text =
                "${StringFormatter.formatThousands(it)} ${walletInfo.currency}"
        }
        walletInfo?.minAmountRecharge?.let {
            max = it
        }
        walletInfo?.maxAmountRecharge?.let {
            min = it
        }
    }

    override fun onClickBank(bankDetail: PaymentGateway) {
        DebugLog.INSTANCE.debug("Bank: $bankDetail")
    }

    @SuppressLint("SetTextI18n")
    override fun showSelectedMethod(paymentGateway: PaymentGateway?, amount: String) {
        // A null gateway or null code becomes an empty payment_gateway parameter.
        val gatewayCode = paymentGateway?.gatewayCode ?: ""
        // Without a configured base URL, no page opens. Example: amount "50000" and code "ABC"
        // produce <base>?amount=50000&bank_code=&payment_gateway=ABC&token=<token>.
        MideroApplication.instance?.appConfig?.data?.url?.let { baseUrl ->
            val url = "$baseUrl?" +
                    "amount=$amount&bank_code=${""}&payment_gateway=$gatewayCode&token=${MideroApplication.instance?.token}"
            DebugLog.INSTANCE.debug("URL: $url")
            val fragmentPay =  WebviewFragment.newInstance(url, true)
            // Request code 26 is what onActivityResult checks before reloading the payment
            // methods.
            fragmentPay.setTargetFragment(this, 26)
            getTypedActivity().addToBackStackWithOutAnimationContainerViewId(fragmentPay, this@FragmentPayment)
        }

    }

    // Page 0 replaces the list and later pages append to it. For example, 10 shown rows plus a
    // page-1 reply of 5 gives 15 rows, while a page-0 reply of 3 gives 3. A null response or null
    // list changes nothing.
    override fun showHistory(allPaymentHistories: AllPaymentHistories?, page: Int) {
        val previousSize = listPaymentHistories!!.size

        allPaymentHistories?.listPaymentHistories?.let { listHistory ->                 //Check xem content co du lieu hay khong
            stopGettingHistory = listHistory.isEmpty()                                   // Check xem content co du lieu hay khong
            // An empty page keeps the rows already shown and only sets the stop flag.
            if (listHistory.isNotEmpty()) {
                if (page == 0) {
                    listPaymentHistories!!.clear()
                    listPaymentHistories!!.addAll(listHistory)
                    paymentHistoriesAdapter!!.notifyDataSetChanged()
                } else {
                    listPaymentHistories!!.addAll(listHistory)
                    paymentHistoriesAdapter!!.notifyDataSetChanged()
                }
            }
            // The empty label follows the whole list, not the last page, so an empty later page
            // still hides it when older rows exist.
            listPaymentHistories!!.let {
                tvEmptyPayment.visibility = when (it.isEmpty()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
        }
    }

    override fun setPayEnabled(enabled: Boolean) {
        when (enabled) {
            true -> btnChargeMoneyPayment.visibility = View.VISIBLE
            // INVISIBLE keeps the button's layout space, so the surrounding views do not shift.
            false -> btnChargeMoneyPayment.visibility = View.INVISIBLE
        }
    }

    override fun showLoading() {
        DialogUtils.instance.dismissProgressDialog()
    }

    override fun onRetry() {
        val fragmentCharge =  ChargeMoneyFragment.Companion.newInstance(max, min)
        // The target request code 27 routes the charge result into the second branch of
        // onActivityResult.
        fragmentCharge.setTargetFragment(this, 27)
        getTypedActivity().addToBackStackWithOutAnimationContainerViewId(fragmentCharge, this@FragmentPayment)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any request code other than 26 or 27, and any result other than RESULT_OK, is ignored.
        when(requestCode) {
            26 -> {
                when(resultCode) {
                    Activity.RESULT_OK -> presenter.loadPaymentMethods()
                    else -> {}
                }
            }
            // 27 is the request code set on the ChargeMoneyFragment in onRetry.
            27 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.let { nonNullData ->
                            var paymentGateway: PaymentGateway? = null
                            // These extra keys must match, character for character, the keys the
                            // charge screen uses when it sets its result.
                            nonNullData.getParcelableExtra<PaymentGateway>("key bankdetails charge money to payment")?.let {
                                paymentGateway = it
                                DebugLog.INSTANCE.debug("paymentGateway: $it")
                            }
                            // getStringExtra can return null, and that null amount is passed on to
                            // the presenter unchanged.
                            val amountForChargeMoney = nonNullData.getStringExtra("key amount charge money to payment")
                            paymentGateway?.let {
                                // payment type 1 opens the gateway's app through its deeplink
                                if (it.paymentType == null || it.paymentType != 1) {
                                    // A null paymentType counts as not 1, so it takes this path.
                                    presenter.onPaymentMethodSelected(it, amountForChargeMoney)
                                } else {
                                    presenter.createOrder(amountForChargeMoney, it.deeplink)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Gives the presenter a chance to release its work once the fragment itself is destroyed.
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        getTypedActivity().setWhiteStatusBar(false)
    }

    override fun showProgress() {
        // A message id of -1 goes to showMessage, which opens the progress dialog.
        showMessage(-1)
    }

    override fun showMessage(messageId: Int) {
        // No dialog opens while the fragment is detached from a context.
        context?.let {
            DialogUtils.instance.showProgressDialog(it, messageId)
        }
    }

    override fun showMessageWithText(messageId: Int, text: String?) {

    }

    override fun showMessageWithCode(messageId: Int, code: Int) {

    }

    // The errorCode is not used; only a non-null server message appears, as a snackbar shown for
    // 2000 ms.
    override fun showError(errorCode: Int, serverMsg: String?) {
        serverMsg?.let {
            SnackbarUtils.showNotifySnackbar(
                context!!,
                constraintLayoutPayment,
                serverMsg,
                2000,
                SnackbarUtils.NOTIFY
            )
        }
    }

    fun openExternalWebsite(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(url)
        activity?.startActivity(intent)
    }

}
