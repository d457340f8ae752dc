/*
 * Verifies a phone number by code, either to activate an account or for a forgotten password,
 * chosen by which key the arguments bundle carries. handleIntentExtras registers an SMS receiver
 * on the host activity and picks the flow. The receiver fills the code field from messages sent by
 * "Verify", and onDestroy unregisters it. Presenter callbacks drive the rest: activation success
 * signs in with the received profile's credentials, sign-in success stores the token and opens
 * MainActivity, and forgot-password success moves to the change-password screen. A countdown
 * thread runs one shared runnable while the lifecycle methods toggle isRunning.
 */
package com.midero.phucxuyen.screen.verifycode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.telephony.SmsManager
import android.telephony.SmsMessage
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.model.LoginResponse
import com.midero.phucxuyen.apihelper.model.UserProfile
import com.midero.phucxuyen.base.BaseActivity
import com.midero.phucxuyen.base.BaseMvpFragment
import com.midero.phucxuyen.constant.ErrorCodes
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.changepassword2.ChangePasswordFragment
import com.midero.phucxuyen.ui.paymentmethod.FragmentPaymentMethod
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.DialogUtils
import com.midero.phucxuyen.utils.KeyboardUtils
import com.midero.phucxuyen.utils.SnackbarUtils
import com.midero.phucxuyen.utils.TouchFeedbackUtils
import kotlinx.android.synthetic.main.fragment_verify_code.*

class FragmentVerifyCode : BaseMvpFragment<VerifyCodeActions, BaseActivity<*>>(), VerifyCodeView {

    // Set true in onResume and false in onPause and onStop, so it is true only while the fragment
    // is resumed.
    var isRunning = false
    // Last code taken from an incoming SMS, which is also written into the input field.
    var verifyCode : String? = null
    // Created and registered in handleIntentExtras, and onDestroy unregisters this same instance.
    private var receiveSMS : IncomingSms? = null
    // Set only in the activation branch, and showActivateSuccess dereferences it with !!, so that
    // callback needs this branch to have run.
    var userReceived : UserProfile? = null
    var time = 0
    // Becomes true once activation succeeds, just before the sign-in request is sent.
    var isVerified = false
    var phoneNumber : String? = null
    // True only when the arguments carried the forgot-password phone key.
    var verifyForget = false

    // A Handler built with no looper argument binds to the looper of the thread that constructs
    // the fragment.
    val progressBarHandler = Handler()
    // One runnable per fragment, built at construction with a reference to this fragment, so every
    // thread started in initViews runs the same instance.
    val runnable = CountdownRunnable(this)
    private var countdownThread : Thread? = null

    companion object {
        fun newInstance() = FragmentVerifyCode()
    }

    override fun getLayoutResId() = R.layout.fragment_verify_code

    override fun setupViews() {
        DebugLog.INSTANCE.debug("onBackPress")
    }

    override fun showForgotSuccess() {
        KeyboardUtils.hideKeyboard(getTypedActivity())
        val fragment : Fragment = ChangePasswordFragment()
        val bundle = Bundle()
        // The change-password screen gets the phone number under this exact key string.
        bundle.putString("key phone number to change password", phoneNumber)
        fragment.setArguments(bundle)
        getTypedActivity().replaceWithAnimationAtContainerViewId(fragment)
    }

    override fun showMessage(messageId: Int) {
        // Shows a progress dialog with the message rather than a snackbar, and showLoading
        // dismisses it. Nothing happens when the fragment has no context.
        context?.let { DialogUtils.instance.showProgressDialog(it, messageId) }
    }

    override fun showMessageWithCode(messageId: Int, code: Int) {

    }

    override fun showMessageWithText(messageId: Int, text: String?) {
        // Nothing shows unless both text and context are non-null. The snackbar stays 3000 ms,
        // longer than the 2000 ms error snackbars.
        text?.let {
            context?.let {
                SnackbarUtils.showNotifySnackbar(it, linearLayoutVerify, text, 3000,SnackbarUtils.NOTIFY)
            }
        }
    }

    override fun handleIntentExtras(bundle: Bundle?) {
        receiveSMS = IncomingSms()
        // Registered on the host activity rather than on the fragment, so onDestroy must
        // unregister it through the same activity.
        getTypedActivity().registerReceiver(receiveSMS, IntentFilter("android.provider.Telephony.SMS_RECEIVED"))
        bundle?.let {
            // The phone key is checked first, so a bundle with both keys takes the forgot-password
            // flow. With neither key, phoneNumber stays null.
            when {
                it.containsKey("key phone number to verify") -> {
                    verifyForget = true
                    phoneNumber = it.getString("key phone number to verify")
                }
                it.containsKey("key user to verify") -> {
                    // The cast throws if the value stored under this key is not a UserProfile.
                    userReceived = it.getSerializable("key user to verify") as UserProfile
                    userReceived?.let { userProfile ->
                        phoneNumber = userProfile.phoneNumber
                    }
                }
            }
        }
    }

    // Signed in: the main screen opens, as after the other sign-ins of this host (the payment
    // method screen this opened before needs MainActivity as its host).
    override fun showLoginSuccess(loginResponse: LoginResponse) {
        KeyboardUtils.hideKeyboard(getTypedActivity())
        // The token goes on the application singleton before MainActivity starts, and the !!
        // throws if that instance is null.
        MideroApplication.instance!!.token = loginResponse.token
        startActivity(Intent(activity, MainActivity::class.java))
        // Finishing the host activity means back from MainActivity does not return to this screen.
        getTypedActivity().finish()
    }

    override fun showLoading() {
        // Dismisses the dialog that showMessage opened.
        DialogUtils.instance.dismissProgressDialog()
    }

    override fun initData() {
        edtVerifyCode?.run {
            // The watcher gets this fragment, so edits reach it, including the setText from the
            // SMS receiver.
            addTextChangedListener(VerifyCodeTextWatcher(this@FragmentVerifyCode))
        }
        tvResend.setOnClickListener(ResendClickListener(this))
    }

    override fun getBasePresenter(): VerifyCodeActions = VerifyCodePresenter(this)

    inner class IncomingSms : BroadcastReceiver() {
        internal val smsManager = SmsManager.getDefault()

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.provider.Telephony.SMS_RECEIVED") {
                val bundle = intent.extras
                try {
                    if (bundle != null) {
                        // Each PDU is one SMS part. A missing key or a wrong type makes the cast
                        // throw, and the catch below handles it.
                        val pdus = bundle.get("pdus") as Array<Any>
                        for (pdu in pdus) {
                            val message = SmsMessage.createFromPdu(pdu as ByteArray)
                            val sender = message.displayOriginatingAddress
                            val messageBody = message.displayMessageBody
                            // Messages from other senders are ignored. For a body "Code 123456"
                            // the code is "123456". A body under six characters makes substring
                            // throw, and the catch logs it.
                            if (sender == "Verify") {
                                // The code is the last six characters of the message
                                verifyCode = messageBody.substring(messageBody.length - 6)
                                edtVerifyCode?.setText(verifyCode)
                            }
                        }
                    } else throw NullPointerException()
                } catch (e: Exception) {
                    // Every failure here, including null extras, is only logged, and the code
                    // field is left unchanged.
                    DebugLog.INSTANCE.debug("Exception smsReceiver${e.message}")
                }
            }
        }
    }

    override fun initViews() {
        // phoneNumber is set in handleIntentExtras, so that must run before this.
        tvPhoneNumberVerify!!.text = phoneNumber

        // Touch feedback
        TouchFeedbackUtils.instance.setTextViewTouchFeedback(tvResend)

        // A new thread is started only when no earlier one is still alive; isRunning is the only
        // state the lifecycle methods change for it.
        if (countdownThread?.isAlive != true) {
            // "also" starts the thread and keeps the reference in one step, so the isAlive check
            // above sees it on the next initViews.
            countdownThread = Thread(runnable).also { it.start() }
        }
    }

    override fun showError(errorCode: Int, serverMsg: String) {
        context?.let {
            // Codes outside these branches show nothing, and facebookNotRegisteredCode is only
            // logged.
            when {
                errorCode == ErrorCodes.wrongPhoneNumberCode -> {
                    SnackbarUtils.showNotifySnackbar(it, linearLayoutVerify, R.string.error_110, 2000, SnackbarUtils.NOTIFY)
                    DebugLog.INSTANCE.debug("Error: Sai SĐT")
                }
                errorCode == ErrorCodes.wrongPasswordCode -> {
                    SnackbarUtils.showNotifySnackbar(it, linearLayoutVerify, R.string.error_121, 2000, SnackbarUtils.NOTIFY)
                    DebugLog.INSTANCE.debug("Error: Sai Mật khẩu")
                }
                errorCode ==  ErrorCodes.loggedInElsewhereCode -> {
                    SnackbarUtils.showNotifySnackbar(it, linearLayoutVerify, R.string.error_140, 2000, SnackbarUtils.NOTIFY)
                    DebugLog.INSTANCE.debug("Error: Đã Login nơi khác")
                }
                errorCode == ErrorCodes.sessionExpiredCode -> {
                    SnackbarUtils.showNotifySnackbar(it, linearLayoutVerify, R.string.error_100, 2000, SnackbarUtils.NOTIFY)
                    DebugLog.INSTANCE.debug("Error: Lỗi!")
                }
                errorCode == ErrorCodes.codeExpiredCode -> {
                    SnackbarUtils.showNotifySnackbar(it, linearLayoutVerify, R.string.error_124, 2000, SnackbarUtils.NOTIFY)
                    DebugLog.INSTANCE.debug(getString(R.string.error_124))
                }
                errorCode == ErrorCodes.facebookNotRegisteredCode -> {
                    DebugLog.INSTANCE.debug("Chưa đăng ký bằng Facebook or Gmail")
                }
            }
        }
    }

    override fun showErrorCode(errorCode: Int) {
        context?.let {
            // Handles a smaller set than showError, adding phoneNotRegisteredCode; any other code
            // is ignored.
            when {
                errorCode == ErrorCodes.wrongPhoneNumberCode -> {
                    SnackbarUtils.showNotifySnackbar(it, linearLayoutVerify, R.string.error_110, 2000, SnackbarUtils.NOTIFY)
                }
                errorCode == ErrorCodes.phoneNotRegisteredCode -> {
                    SnackbarUtils.showNotifySnackbar(it, linearLayoutVerify, R.string.error_111, 2000, SnackbarUtils.NOTIFY)
                }
                errorCode == ErrorCodes.sessionExpiredCode -> {
                    SnackbarUtils.showNotifySnackbar(it, linearLayoutVerify, R.string.error_100, 2000, SnackbarUtils.NOTIFY)
                }
            }
        }
    }

    override fun showActivateSuccess() {
        // Set before the request, so it stays true even if the sign-in later fails.
        isVerified = true
        context?.let {
            // Signs in with the phone number and password carried by the profile received in the
            // arguments.
            presenter.submitLogin(it,userReceived!!.phoneNumber, userReceived!!.password)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in handleIntentExtras, using the same activity and receiver
        // instance.
        getTypedActivity().unregisterReceiver(receiveSMS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Cleared before super, so the flag is false as soon as pausing begins.
        isRunning = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Set after super, so it turns true only once the fragment has resumed.
        isRunning = true
    }

    override fun onStop() {
        // Cleared again here as well as in onPause.
        isRunning = false
        super.onStop()
    }
}
