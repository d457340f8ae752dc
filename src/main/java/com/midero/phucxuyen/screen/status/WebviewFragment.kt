/*
 * Shows a page given by URL in an embedded WebView, with a progress bar while pages load and a
 * toolbar shown only when a payment flag is set. newInstance puts the URL and the flag in the
 * arguments bundle; initData reads them back, and initViews relies on those fields when it sets up
 * the toolbar and WebView and loads the URL. The inner WebViewClient keeps ordinary links inside
 * the WebView and sends wallet-scheme links to the wallet app, or to its store page when that app
 * is absent. On back, the flag decides whether the host MainActivity gets its drawer and driver
 * list going again, or the target fragment gets an OK result.
 */
package com.midero.phucxuyen.screen.status

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.midero.phucxuyen.R
import com.midero.phucxuyen.base.BaseActivity
import com.midero.phucxuyen.base.BaseFragment
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.utils.AnimatingProgressBar
import com.midero.phucxuyen.utils.DialogUtils

class WebviewFragment : BaseFragment<StatusView, BaseActivity<*>>(), StatusMvpView {
    private var termUrl: String? = null
    private var payment = false
    override fun initViews() {
        // The toolbar, and with it the back arrow, is visible only when the payment flag was
        // passed as true; the default false hides it.
        if (payment) {
            view!!.findViewById<Toolbar>(R.id.toolbar)!!.visibility =
                View.VISIBLE
        } else {
            view!!.findViewById<Toolbar>(R.id.toolbar)!!.visibility =
                View.GONE
        }
        view!!.findViewById<Toolbar>(R.id.toolbar)!!.findViewById<TextView>(R.id.tvTitleToolbar)!!
            .text = ""
        view!!.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationIcon(R.drawable.drawable_state_ic_back)
        view!!.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(
            BackClickListener(this)
        )
        // The client is installed before loadUrl, so the first page's start and finish already
        // drive the progress bar and its links already go through shouldOverrideUrlLoading.
        view!!.findViewById<WebView>(R.id.webview)!!.webViewClient = MyBrowser()
        view!!.findViewById<WebView>(R.id.webview)!!.settings.loadsImagesAutomatically = true
        // Overview mode together with the wide viewport makes a wide page zoom out to fit the
        // screen width.
        view!!.findViewById<WebView>(R.id.webview)!!.settings.loadWithOverviewMode = true
        view!!.findViewById<WebView>(R.id.webview)!!.settings.javaScriptEnabled = true
        view!!.findViewById<WebView>(R.id.webview)!!.settings.useWideViewPort = true
        view!!.findViewById<WebView>(R.id.webview)!!.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // A missing URL key leaves termUrl null, and an empty string is loaded instead of
        // throwing.
        view!!.findViewById<WebView>(R.id.webview)!!.loadUrl(termUrl ?: "")
    }

    override fun initEvents() {}
    /**
     * Inside MainActivity this screen is always popped; the flag only decides what is restored or
     * reported before the pop.
     */
    override fun onBackPressed() {
        if (typedActivity is MainActivity) {
            if (!payment) {
                (typedActivity as MainActivity).enableOpenDrawerLayout(true)
                (typedActivity as MainActivity).startGettingListDrivers()
            } else {
                // Reports RESULT_OK with no data to the fragment that opened this page, so it can
                // react to the page closing; without a target nothing is reported.
                if (targetFragment != null) targetFragment!!.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    null
                )
            }
            typedActivity.popBackStack()
        } else {
            // Outside MainActivity the back stack is popped only when it has an entry, so an empty
            // stack leaves the screen as it is.
            val fm = typedActivity.supportFragmentManager
            if (fm.backStackEntryCount > 0)
                typedActivity.supportFragmentManager.popBackStack()
        }
    }

    /**
     * A null bundle or a missing key keeps the defaults: no URL and payment false.
     */
    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey(URL_KEY)) {
                termUrl = bundle.getString(URL_KEY)
            }
            if (bundle.containsKey(PAYMENT_KEY)) {
                payment = bundle.getBoolean(PAYMENT_KEY)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_webview

    override fun showProgress(messageId: Int) {
        val context = context
        if (context != null) {
            DialogUtils.instance.showProgressDialog(context, messageId)
        }
    }

    override fun showError(errorCode: Int, serverMsg: String?) {}
    override fun showSnackbarMessage(messageId: Int, type: Int) {}
    override fun hideProgress() {
        DialogUtils.instance.dismissProgressDialog()
    }

    override fun initPresenter(): StatusView {
        return StatusPresenter(this)
    }

    private inner class MyBrowser : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The bar is found through the fragment's view, which is null once that view is gone,
            // so a late callback then does nothing.
            val progressBar = this@WebviewFragment.view?.findViewById<AnimatingProgressBar>(R.id.progressbarWebview)
            if (progressBar != null) {
                progressBar.visibility = View.VISIBLE
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val progressBar = this@WebviewFragment.view?.findViewById<AnimatingProgressBar>(R.id.progressbarWebview)
            if (progressBar != null) {
                progressBar.visibility = View.GONE
            }
        }

        /**
         * Both branches return true, so the WebView never runs its own default navigation;
         * ordinary links are loaded into the same WebView by the explicit loadUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // MoMo wallet links open the wallet app, or its store page when it is not installed
            if (url.startsWith("momo://")) {
                // When the wallet app has no launch intent, the user is sent to its store page
                // instead of the link.
                if (typedActivity.packageManager.getLaunchIntentForPackage("com.mservice.momotransfer") == null) {
                    openExternalWebsite("https://play.google.com/store/apps/details?id=" + "com.mservice.momotransfer")
                } else {
                    // The wallet-scheme URL is handed unchanged to the installed app through
                    // ACTION_VIEW.
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
                return true
            } else {
                view.loadUrl(url)
                return true
            }
            return false
        }
    }

    /**
     * Asks the package manager for the named package; the NameNotFoundException thrown for an
     * unknown package becomes false.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = context!!.packageManager
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun openExternalWebsite(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        browserIntent.data = Uri.parse(url)
        // activity is null once the fragment is detached, and then nothing is opened.
        activity?.startActivity(browserIntent)
    }

    companion object {
        private var URL_KEY = "key url"
        private var PAYMENT_KEY = "key payment"
        /**
         * Both values go into the arguments bundle, so they survive fragment re-creation and are
         * read back by initData.
         */
        fun newInstance(url: String?, payment: Boolean): WebviewFragment {
            val bundle = Bundle()
            bundle.putString(URL_KEY, url)
            bundle.putBoolean(PAYMENT_KEY, payment)
            val webviewFragment = WebviewFragment()
            webviewFragment.arguments = bundle
            return webviewFragment
        }
    }
}
