package com.midero.phucxuyen.animation

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.hbb20.CountryCodePicker
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.ApiService
import com.midero.phucxuyen.apihelper.model.LoginResponse
import com.midero.phucxuyen.base.BaseMvpFragment
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.screen.startactivity.StartActivity
import com.midero.phucxuyen.utils.DialogUtils
import com.midero.phucxuyen.utils.KeyboardUtils
import com.midero.phucxuyen.utils.ToastHelper
import com.midero.phucxuyen.utils.Utils
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl
import com.midero.phucxuyen.verificationotp.VerificationOtpFragment

/**
 * Sign-in by phone number (v2), in two steps on one screen. The phone step checks the number: an
 * unknown number goes to OTP verification and sign-up; a known one slides in the password step.
 * From the password step, "forgot password" goes to OTP verification and a new password.
 */
class SignInFragment : BaseMvpFragment<SignInByPhoneNumberPresenterContract, StartActivity>(), SignInByPhoneNumberView {

    /**
     * True while the password step is shown.
     */
    private var passwordStep = false

    override fun getLayoutResId(): Int = R.layout.fragment_sign_in

    override fun getBasePresenter(): SignInByPhoneNumberPresenterContract = SignInByPhoneNumberPresenter(this)

    override fun handleIntentExtras(extras: Bundle?) {
        if (extras != null) {
            getPresenter2().restoreState(extras)
        }
    }

    override fun initViews() {
        val observer = view?.viewTreeObserver
        observer?.addOnGlobalLayoutListener(KeyboardVisibilityListener(this, observer))
        getPresenter2().showPhoneNumber()
    }

    override fun initData() {
        (getCachedView(R.id.imgBackSignInV2) as ImageView).setOnClickListener(BackClickListener(this))
        (getCachedView(R.id.mainLayoutSignInByPhoneV2) as RelativeLayout).setOnClickListener(HelpClickListener(this))
        (getCachedView(R.id.btnEditPhoneNumberSignInV2) as TextView).setOnClickListener(NextClickListener(this))
        (getCachedView(R.id.btnForgotPasswordSignInV2) as TextView).setOnClickListener(RetryClickListener(this))
        (getCachedView(R.id.btnSubmitSignInV2) as TextView).setOnClickListener(SubmitClickListener(this))
    }

    /**
     * Back, as BaseActivity passes it on.
     */
    override fun setupViews() {
        onBack()
    }

    /**
     * From the password step back returns to the phone step; from the phone step it closes the
     * screen.
     */
    private fun onBack() {
        if (passwordStep) {
            getPresenter2().showInputForm()
        } else {
            getPresenter2().closeScreen()
        }
    }

    /**
     * The phone step checks the typed number (a leading zero is dropped before the country code
     * is put in front); the password step signs in with the typed password.
     */
    private fun submitStep() {
        val context = context ?: return
        if (!passwordStep) {
            var phoneNumber = (getCachedView(R.id.edtPhoneNumberSignInV2) as EditText).text.toString().trim()
            if (!Utils.isValidPhoneNumber(phoneNumber)) {
                ToastHelper.INSTANCE.showToast(context, R.string.reenter_phonenumber, false)
                getCachedView(R.id.edtPhoneNumberSignInV2)?.requestFocus()
                return
            }
            if (phoneNumber.startsWith("0")) {
                phoneNumber = phoneNumber.substring(1)
            }
            val countryCode = (getCachedView(R.id.ccpSignInV2) as CountryCodePicker).selectedCountryCodeWithPlus
            getPresenter2().checkPhoneNumberExisted(countryCode, phoneNumber)
        } else {
            val password = (getCachedView(R.id.edtPasswordSignInV2) as EditText).text.toString()
            if (!Utils.isValidPasswordLength(password)) {
                ToastHelper.INSTANCE.showToast(context, R.string.password_must_more_6_characters, false)
                getCachedView(R.id.edtPasswordSignInV2)?.requestFocus()
                return
            }
            KeyboardUtils.hideKeyboard(getTypedActivity())
            getPresenter2().signInWithPassword(password, context)
        }
    }

    /**
     * Slides the phone step out and the password step in, or back.
     */
    private fun slideToPasswordStep(toPasswordStep: Boolean) {
        val view = view ?: return
        if (passwordStep == toPasswordStep) {
            return
        }
        passwordStep = toPasswordStep
        val width = view.width.toFloat()
        val phoneAnimator: ValueAnimator
        val passwordAnimator: ValueAnimator
        if (toPasswordStep) {
            phoneAnimator = ValueAnimator.ofFloat(0f, -width)
            phoneAnimator.addUpdateListener(PhoneLayoutSlideListener(this))
            passwordAnimator = ValueAnimator.ofFloat(width, 0f)
            passwordAnimator.addUpdateListener(PasswordLayoutSlideListener(this))
        } else {
            phoneAnimator = ValueAnimator.ofFloat(-width, 0f)
            phoneAnimator.addUpdateListener(PhoneLayoutSlideListener2(this))
            passwordAnimator = ValueAnimator.ofFloat(0f, width)
            passwordAnimator.addUpdateListener(PasswordLayoutSlideListener2(this))
        }
        (getCachedView(R.id.linearEnterPasswordv2) as LinearLayout).visibility = View.VISIBLE
        phoneAnimator.duration = SLIDE_DURATION_MS
        passwordAnimator.duration = SLIDE_DURATION_MS
        phoneAnimator.start()
        passwordAnimator.start()
        val context = context
        if (toPasswordStep && context != null) {
            val password = getCachedView(R.id.edtPasswordSignInV2) as EditText
            password.requestFocus()
            KeyboardUtils.showKeyboard(context, password)
        }
    }

    /**
     * The config could not be loaded after sign-in: retry loads it again, exit closes the app.
     */
    override fun loadUserInfo(context: Context, service: ApiService?, utils: PlaceInteractorImpl, userData: LoginResponse?) {
        DialogUtils.instance.showConfirmDialog(context, R.string.error, R.string.error_100, R.string.exit, R.string.retry,
            false, false, UserConnectCallback(this, service, utils, userData, context))
    }

    /**
     * Opens OTP verification for the number. The flag is isRegisterAccount: true for a number not
     * registered yet (sign-up follows), false for "forgot password" (a new password follows).
     */
    override fun setPhoneNumber(phoneNumber: String?, passwordStep: Boolean) {
        if (phoneNumber != null) {
            getTypedActivity().addToBackStackAnimationContainerViewId(
                VerificationOtpFragment.Companion(null).newInstance(phoneNumber, passwordStep), this)
        }
    }

    /**
     * Signed in and the config is loaded: the token is kept and the main screen opens.
     */
    override fun onUserLoaded(user: LoginResponse) {
        MideroApplication.instance?.setToken(user.token)
        startActivity(Intent(activity, MainActivity::class.java))
        getTypedActivity().finish()
    }

    override fun setLoading(loading: Boolean) {
        (getCachedView(R.id.progressSignInV2) as ProgressBar).visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Enabling the input also brings the phone step back.
     */
    override fun setInputEnabled(enabled: Boolean) {
        (getCachedView(R.id.edtPhoneNumberSignInV2) as EditText).isEnabled = enabled
        (getCachedView(R.id.ccpSignInV2) as CountryCodePicker).isEnabled = enabled
        if (enabled) {
            slideToPasswordStep(false)
        }
    }

    /**
     * The logo is shown only while the keyboard is hidden.
     */
    override fun setKeyboardHidden(hidden: Boolean) {
        (getCachedView(R.id.imgLogoSignInV2) as ImageView).visibility = if (hidden) View.VISIBLE else View.GONE
    }

    /**
     * The number is known: the loader goes and the password step slides in.
     */
    override fun hideLoader() {
        setLoading(false)
        slideToPasswordStep(true)
    }

    override fun setButtonVisible(visible: Boolean) {
        (getCachedView(R.id.btnEditPhoneNumberSignInV2) as TextView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showPhoneNumber(phoneNumber: String) {
        (getCachedView(R.id.edtPhoneNumberSignInV2) as EditText).setText(phoneNumber)
    }

    /**
     * Opens the progress dialog; showLoading closes it.
     */
    override fun showMessage(messageRes: Int) {
        context?.let {
            DialogUtils.instance.showProgressDialog(it, messageRes)
        }
    }

    override fun showLoading() {
        DialogUtils.instance.dismissProgressDialog()
    }

    override fun showMessageWithCode(errorCode: Int, messageRes: Int) {
        context?.let {
            ToastHelper.INSTANCE.showToast(it, messageRes, false)
        }
    }

    override fun showMessageWithText(errorCode: Int, message: String?) {
        val context = context
        if (context != null && message != null) {
            ToastHelper.INSTANCE.showToast(context, message, false)
        }
    }

    override fun showProgress() {
        showMessage(-1)
    }

    override fun onDestroy() {
        getPresenter2().onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Length of the slide between the two steps.
         */
        private const val SLIDE_DURATION_MS = 300L

        /**
         * The phone number may be null; when given, the phone field starts with it.
         */
        fun newInstance(phoneNumber: String?): SignInFragment {
            val fragment = SignInFragment()
            val bundle = Bundle()
            if (phoneNumber != null) {
                bundle.putString("key phonenumber to signin by phonennumberv2", phoneNumber)
            }
            fragment.arguments = bundle
            return fragment
        }

        // Bridges for the listeners of this package.
        @JvmStatic
        fun getHostActivity(fragment: SignInFragment): FragmentActivity = fragment.getTypedActivity()

        @JvmStatic
        fun handleBack(fragment: SignInFragment) {
            fragment.onBack()
        }

        @JvmStatic
        fun submit(fragment: SignInFragment) {
            fragment.submitStep()
        }
    }
}
