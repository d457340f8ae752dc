/*
 * Runs the sign-up screen: it collects name, phone and password, validates them, builds a
 * UserRegistration and passes it to the presenter, which reports back through the SignUpView
 * callbacks implemented here. A profile passed in the arguments bundle pre-fills the form, so
 * initViews only shows those values if handleIntentExtras has already stored them. The request is
 * also kept in userRegister, so that if the server reports the phone number as already registered,
 * the same phone and password are used to sign in instead. On success the token is stored on the
 * application object and MainActivity replaces the host activity.
 */
package com.midero.phucxuyen.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.ApiService
import com.midero.phucxuyen.apihelper.model.LoginResponse
import com.midero.phucxuyen.apihelper.model.TermResponse
import com.midero.phucxuyen.apihelper.model.UserProfile
import com.midero.phucxuyen.apihelper.model.UserRegistration
import com.midero.phucxuyen.base.BaseActivity
import com.midero.phucxuyen.base.BaseMvpFragment
import com.midero.phucxuyen.constant.ErrorCodes
import com.midero.phucxuyen.login3.LoginFragment
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.screen.status.WebviewFragment
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.DialogUtils
import com.midero.phucxuyen.utils.KeyboardUtils
import com.midero.phucxuyen.utils.NetworkUtils
import com.midero.phucxuyen.utils.SnackbarUtils
import com.midero.phucxuyen.utils.TouchFeedbackUtils
import com.midero.phucxuyen.utils.Utils
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl
import kotlinx.android.synthetic.main.fragment_sign_up.*

class FragmentSignUp : BaseMvpFragment<SignUpPresenter, BaseActivity<*>>(), SignUpView {

    // Copied from the received profile and forwarded unchanged into the registration request; null
    // when no profile was passed.
    private var facebookId: String? = null
    private var googleId: String? = null
    private var fullName: String? = null
    // Set just before presenter.register so that showMessageWithText can reuse its phone and
    // password; null until the first valid submit.
    private var userRegister:UserRegistration? = null
    private var phoneNumber: String? = null
    private var userReceived:UserProfile? = null
    // Default province, overwritten only when showProvince receives a non-null value; sent as the
    // last field of the request.
    private var province:String = "hanoi"
    // True between onResume and onPause; showTermUrl checks it so that a terms response arriving
    // while paused does not push a fragment.
    var resumed: Boolean = false

    companion object
    {
        fun newInstance(): FragmentSignUp {
            return FragmentSignUp()
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_sign_up
    }

    override fun setupViews() {
        val x = "onBackPress";
        DebugLog.INSTANCE.debug(x);
    }

    // Shows a progress dialog carrying the message, not a snackbar; hideProgress dismisses it.
    override fun showMessage(messageId: Int) {
        DialogUtils.instance.showProgressDialog(getActivity2(), messageId)
    }

    override fun showMessageWithCode(progress: Int, total: Int) {

    }

    override fun hideProgress() {
        DialogUtils.instance.dismissProgressDialog()
    }

    fun transToFragmentLogIn() {
        val loginFragment = LoginFragment()
        getTypedActivity().replaceWithAnimationAtContainerViewId(loginFragment)
    }

    override fun handleIntentExtras(data: Bundle?) {

        // Pan mode keeps the focused field visible above the keyboard; onDestroyView switches the
        // window back to resize mode.
        getTypedActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // A passed profile must have a non-null fullName, since it is trimmed through !!.
        if (data != null && data.containsKey("key object user")) {
            userReceived = data.getSerializable("key object user") as UserProfile
            DebugLog.INSTANCE.debug(userReceived.toString())

            facebookId = userReceived!!.facebookId
            googleId = userReceived!!.googleId
            fullName = userReceived!!.fullName!!.trim()
            phoneNumber = userReceived!!.phoneNumber
        }
    }

    // The text and the code are handled separately: a non-null text gets a 3-second snackbar, and
    // the code check below runs either way.
    override fun showMessageWithText(messageId: Int, responseString: String?) {

        if (responseString != null) {
            SnackbarUtils.showNotifySnackbar(
                context!!,
                relativeLayoutSignUp,
                responseString,
                3000,
                SnackbarUtils.NOTIFY
            )
        }

        // This error code means the account is already registered: log in with it instead
        if(messageId == ErrorCodes.phoneNumberExistedCode)
        {
            // Relies on userRegister having been set by checkDataAndRegister; with no prior submit
            // it is null and showUser fails on its !!.
            showUser(userRegister)
        }
    }

    override fun showProvince(province: String?) {
        if (province != null) {
            DebugLog.INSTANCE.debug("province: $province")
            this.province = province
        }
    }

    override fun initViews()
    {
        // The loaded province arrives through showProvince and replaces the default before the
        // user submits.
        presenter.loadProvince()

        edtPhoneNumberSignUp.setText(phoneNumber)
        edtUserNameSignUp.setText(fullName)

        // A phone number that came with the profile is locked, along with the country picker, and
        // the cursor and keyboard go straight to the password field.
        if (!TextUtils.isEmpty(phoneNumber)) {
            edtPhoneNumberSignUp.isEnabled = false
            ccpSignUp.setCcpClickable(false)
            edtPasswordSignUp.requestFocus()
            val context = this.context;
            if(context!=null)
                KeyboardUtils.showKeyboard(context, edtPasswordSignUp)
        }

        TouchFeedbackUtils.instance.setButtonBackgroundTouchFeedback(btnSignInSignUp)
    }

    // Handler names do not match their roles: the sign-in button pops the back stack, a tap on the
    // background hides the keyboard, the back image triggers activity back, and both the term and
    // policy links load the terms.
    override fun initData() {
        btnSignInSignUp.setOnClickListener(this::onBackClick)
        relativeLayoutSignUp.setOnClickListener(this::onConfirmPassword)
        imgBackSignUp.setOnClickListener(this::onCloseClick)
        btnSignUpSignUp.setOnClickListener(this::onSubmitClick)
        tvTerm.setOnClickListener(this::onNextClick)
        tvPolicy.setOnClickListener(this::onRetryClick)
    }

    private fun onRetryClick(view: View?) {
        presenter.loadTerms()
    }

    private fun onNextClick(view:View?) {
            presenter.loadTerms()
    }


    private fun onSubmitClick(view:View?) {
        checkDataAndRegister()
    }

    // Opens linkPolicy in a web view added on top of this fragment; a null response passes a null
    // link.
    override fun showTermUrl(response: TermResponse?) {
        if(resumed)
        {
            val webviewFragment = WebviewFragment.newInstance(response?.linkPolicy, false)
            getTypedActivity().addToBackStackAnimationContainerViewId(webviewFragment, this)
        }

    }

    // Signs in with the phone and password of the registration; both context and userRegister must
    // be non-null.
    override fun showUser(userRegister: UserRegistration?) {

        val presenter = presenter

        presenter.signUp(context!!, userRegister!!.phoneNumber, userRegister.password)

    }

    // Shows an exit/retry error dialog and hands all the login inputs to AfterLoginCallback, which
    // receives the user's choice.
    override fun showLoginFlow(context: Context, apiService: ApiService?, place: PlaceInteractorImpl, userInfo: LoginResponse?, randomString: String?) {
        DialogUtils.instance.showConfirmDialog(
            context,
            R.string.error,
            R.string.error_100,
            R.string.exit,
            R.string.retry,
            false,
            false,
            AfterLoginCallback(this,context,apiService,place,userInfo,randomString))
    }

    // Stores the token on the application singleton, which must already exist, and is null if the
    // response is null. Finishing the host activity keeps Back from returning to sign-up.
    override fun showRegisterSuccess(response: LoginResponse?, messageSuccess: String?) {
        val x = response.toString()
        DebugLog.INSTANCE.debug(x)

        val mideroApplication:MideroApplication = MideroApplication.instance!!;
        mideroApplication.token = response?.token;

        val mainIntent = Intent(activity, MainActivity::class.java)
            startActivity(mainIntent)
        getTypedActivity().finish()
    }

    // Offline, only a snackbar is shown. Online, the checks run in order (phone, password length,
    // confirm length, match, name); the first failure shows its message and marks the field that
    // gets focus.
    fun checkDataAndRegister() {
        if (NetworkUtils.isNetworkAvailable(context!!)) {
            var errorView: View? = null
            val userName=edtUserNameSignUp.text.toString().trim()
            val phoneNumberValue = edtPhoneNumberSignUp.text.toString().trim()
            val password = edtPasswordSignUp.text.toString().trim()
            val confirmPassword = edtConfirmPasswordSignUp.text.toString().trim()
            val countryCodePicker = ccpSignUp
            val countryCode = countryCodePicker.selectedCountryCodeWithPlus


            if (!Utils.isValidPhoneNumber(phoneNumberValue)) {
                errorView = edtPhoneNumberSignUp
                SnackbarUtils.showNotifySnackbar(
                    context!!,
                    relativeLayoutSignUp,
                    R.string.reenter_phonenumber,
                    2000,
                    SnackbarUtils.NOTIFY
                )
            } else if (!Utils.isValidPasswordLength(password)) {
                errorView = edtPasswordSignUp
                SnackbarUtils.showNotifySnackbar(
                    context!!,
                    relativeLayoutSignUp,
                    R.string.password_must_more_6_characters,
                    2000,
                    SnackbarUtils.NOTIFY
                )
            } else if (!Utils.isValidPasswordLength(confirmPassword)) {
                errorView = edtConfirmPasswordSignUp
                SnackbarUtils.showNotifySnackbar(
                    context!!,
                    relativeLayoutSignUp,
                    R.string.password_must_more_6_characters,
                    2000,
                    SnackbarUtils.NOTIFY
                )
            } else if (password != confirmPassword) {
                // A mismatch focuses the password field, not the confirmation.
                errorView = edtPasswordSignUp
                SnackbarUtils.showNotifySnackbar(
                    context!!,
                    relativeLayoutSignUp,
                    R.string.password_must_equal_repassword,
                    2000,
                    SnackbarUtils.NOTIFY
                )
            } else if (TextUtils.isEmpty(userName)) {
                errorView = edtUserNameSignUp
                SnackbarUtils.showNotifySnackbar(
                    context!!,
                    relativeLayoutSignUp,
                    R.string.enter_your_name,
                    2000,
                    SnackbarUtils.NOTIFY
                )
            } else {
                // Only steps 0 and 1 run, because step 1 returns. For example, "0912345678" with
                // country code "+84" becomes "912345678" and then "+84912345678".
                var phoneNumberTemp = ""
                for (i in 0..3) {
                    when (i) {
                        // Drop the leading zero before prefixing the country code
                        0 -> if (!TextUtils.isEmpty(phoneNumberValue) && phoneNumberValue.startsWith(
                                "0"
                            )
                        ) {
                            phoneNumberTemp = phoneNumberValue.substring(1)
                        } else if (!TextUtils.isEmpty(phoneNumberValue)) {
                            phoneNumberTemp = phoneNumberValue
                        }
                        1 ->
                        {
                            phoneNumberTemp = countryCode + phoneNumberTemp;
                            // The country code is sent both inside the phone number and as its own
                            // field.
                            val requestSignUp = UserRegistration(facebookId,googleId,userName,null,phoneNumberTemp, password, 1, null, countryCode, province)
                            // Saved before the call so an "already registered" reply can fall back
                            // to signing in.
                            userRegister = requestSignUp

                            DebugLog.INSTANCE.debug(requestSignUp.toString())
                            presenter.register(requestSignUp)
                            return
                        }
                    }
                }
            }
            // Reached only after a failed check, since a valid submit has already returned.
            errorView?.requestFocus()
        } else {
            SnackbarUtils.showNotifySnackbar(
                context!!,
                relativeLayoutSignUp,
                R.string.please_check_internet,
                2000,
                SnackbarUtils.NOTIFY
            )
        }
    }

    private fun onCloseClick(view:View?)
    {
        activity!!.onBackPressed()
    }

    private fun onConfirmPassword(view:View?)
    {
        KeyboardUtils.hideKeyboard(activity!!)
    }

    private fun onBackClick(view:View?) {
        getTypedActivity().popBackStack()

    }

    override fun getBasePresenter(): SignUpPresenter {
        // A new presenter bound to this view each time the base class asks.
        return SignUpPresenterImpl(this)
    }

    override fun onDestroyView() {
        // The presenter is released before the view goes away, so its callbacks stop reaching
        // views that no longer exist.
        presenter.onDestroy()
        getTypedActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroyView()
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true

    }


}
