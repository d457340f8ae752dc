/*
 * Lets the user set a new password, with ChangePasswordPresenterImpl doing the work and reporting
 * back through the view callbacks here. handleIntentExtras stores the phone numbers and old
 * password from the launch extras. initData hands clicks on the confirm button to
 * ChangePasswordClickListener. A change that completes either opens phone sign-in with the new
 * credentials filled in (showPasswordChanged) or returns to StartActivity and closes the host
 * (showResetSuccess). The presenter is told of onDestroy, and on each resume it is asked to
 * navigate back while the application's tripStatus is not -1.
 */
package com.midero.phucxuyen.changepassword2

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.base.BaseActivity
import com.midero.phucxuyen.base.BaseMvpFragment
import com.midero.phucxuyen.constant.ErrorCodes
import com.midero.phucxuyen.login2.FragmentSignInByPhoneNumber
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.screen.startactivity.StartActivity
import com.midero.phucxuyen.utils.DialogUtils
import com.midero.phucxuyen.utils.KeyboardUtils
import com.midero.phucxuyen.utils.SnackbarUtils
import com.midero.phucxuyen.utils.ToastHelper
import com.midero.phucxuyen.utils.TouchFeedbackUtils

class ChangePasswordFragment: BaseMvpFragment<ChangePasswordPresenter, BaseActivity<*>>(), ChangePasswordView {

    companion object {
        fun newInstance(): ChangePasswordFragment = ChangePasswordFragment()
    }

    /**
     * Set only in handleIntentExtras. It stays null when the extras lack the phone-number key.
     */
    var phoneNumber: String? = null
    private var phoneNumberWithoutCountryCode: String? = null
    var oldPassword: String? = null
    /**
     * True only when the extras held the phone-number key, even if the value stored under it is
     * null.
     */
    var hasPhoneNumber: Boolean = false

    override fun getLayoutResId(): Int
        = R.layout.fragment_change_password

    override fun setupViews() {

    }

    override fun navigateBack() {

    }

    /**
     * Finishing the host after starting StartActivity takes this screen off the back stack. The
     * toast is skipped if the fragment is already detached from a context.
     */
    override fun showResetSuccess() {
        KeyboardUtils.hideKeyboard(getTypedActivity())
        val i = Intent(activity,
                StartActivity::class.java)
        context?.let {
            ToastHelper.INSTANCE.showToast(it, R.string.change_pass_success,
                    false)
        }
        getTypedActivity().startActivity(i)
        getTypedActivity().finish()
    }


    override fun showMessage(messageId: Int) {
        context?.let {
            DialogUtils.instance.showProgressDialog(it, -1)
        }
    }

    override fun showMessageWithCode(messageId: Int, code: Int) {
    }

    /**
     * A session-expired code never shows a snackbar. It triggers displaySessionExpired only when
     * the host is a MainActivity. A null message with any other code shows nothing. 2000 is passed
     * to SnackbarUtils as the display length.
     */
    override fun showMessageWithText(messageId: Int, message: String?) {
        if (message != null) {
            if (messageId != ErrorCodes.sessionExpiredCode) {
                context?.let {
                    val layout = view!!.findViewById<LinearLayout>(R.id.linenearChangePassword)!!
                    SnackbarUtils.showNotifySnackbar(
                        it, layout, message, 2000,
                        SnackbarUtils.NOTIFY)
                }
            }
        }
        if (messageId == ErrorCodes.sessionExpiredCode && activity is MainActivity) {
            (getTypedActivity() as MainActivity).displaySessionExpired()
        }
    }

    /**
     * The number without country code is read only when the full-number key exists, and it can
     * still be null. The old password is read independently of the phone keys.
     */
    override fun handleIntentExtras(extras: Bundle?) {
        extras?.let {
            if (it.containsKey("key phone number to change password")) {
                hasPhoneNumber = true
                phoneNumber = it.getString("key phone number to change password")
                phoneNumberWithoutCountryCode = it.getString("key phone number without country code to change password")
            }
            if (it.containsKey("key old password from verifypw to forgetpw")) {
                oldPassword = it.getString("key old password from verifypw to forgetpw")
            }
        }
    }

    override fun showLoading() {
        DialogUtils.instance.dismissProgressDialog()
    }

    /**
     * The listener is given this fragment, so it reaches the fields and presenter through it.
     */
    override fun initData() {
        view!!.findViewById<Button>(R.id.btnConfirmChangePw)!!.setOnClickListener(
            ChangePasswordClickListener(this)
        )
    }

    override fun getBasePresenter(): ChangePasswordPresenter {
        return ChangePasswordPresenterImpl(this)
    }

    /**
     * The phone number comes from the caller, but the number without country code comes from the
     * field filled by handleIntentExtras. A null password is stored as a null string in the
     * bundle.
     */
    override fun showPasswordChanged(phoneNumber: String?, password: String?) {

        context?.let {
            ToastHelper.INSTANCE.showToast(it, R.string.change_pass_success,
                    false)
        }

        val fs = FragmentSignInByPhoneNumber()
        val bundle  = Bundle()
        bundle.putString("key phone number to sign in", phoneNumber)
        bundle.putString("key phone number without countrycode to sign in", phoneNumberWithoutCountryCode)
        bundle.putString("key password to sign in", password)
        fs.arguments = bundle
        getTypedActivity().replaceWithAnimationAtContainerViewId(fs)

    }

    /**
     * Focus moves to the new-password field first, so the keyboard that opens after the delay
     * types into that field.
     */
    override fun initViews() {
        view!!.findViewById<EditText>(R.id.edtNewPasswordForgetPw)!!.requestFocus()

        TouchFeedbackUtils.instance.setButtonBackgroundTouchFeedback(
            view!!.findViewById<Button>(R.id.btnConfirmChangePw)
        )

        context?.let {
            KeyboardUtils.showKeyboardDelayed(
                it, view!!.findViewById<TextInputEditText>(R.id.edtNewPasswordForgetPw))
        }
    }

    /**
     * The presenter is notified before the fragment finishes its own teardown.
     */
    override fun onDestroy() {
        getPresenter2().onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This runs on every resume, so any tripStatus other than -1 sends navigateBack to the
     * presenter each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (MideroApplication.instance!!.tripStatus != -1) {
            getPresenter2().navigateBack()
        }
    }

}
