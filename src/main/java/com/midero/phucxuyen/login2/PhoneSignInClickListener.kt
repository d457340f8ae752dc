/*
 * Handles the button of a two-step phone sign-in, with the visible input deciding the step. While
 * the phone row shows, it validates the number, stores the country code and number on the fragment
 * and its user, and asks the presenter whether the number exists. While the password field shows,
 * it checks the length, hides the keyboard and calls signIn. Offline, only a snackbar is shown.
 */
package com.midero.phucxuyen.login2

import android.support.design.widget.TextInputEditText
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.midero.phucxuyen.R
import com.midero.phucxuyen.utils.KeyboardUtils
import com.midero.phucxuyen.utils.NetworkUtils
import com.midero.phucxuyen.utils.SnackbarUtils
import com.midero.phucxuyen.utils.ToastHelper
import com.midero.phucxuyen.utils.Utils
import com.hbb20.CountryCodePicker

internal class PhoneSignInClickListener(private val fragment: FragmentSignInByPhoneNumber) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = fragment.context
        // The network check comes first, so no validation or presenter call runs while offline.
        if (NetworkUtils.isNetworkAvailable(context!!)) {
            // The phone row is tested before the password field, so if both are visible only the
            // phone step runs, and if neither is, the click does nothing.
            if (fragment.view!!.findViewById<LinearLayout>(R.id.linearPhoneNumberSignInByPhoneNumber)!!.visibility == View.VISIBLE) {
                val ccp = fragment.view!!.findViewById<CountryCodePicker>(R.id.ccpSignInByPhoneNumber)!!
                val countryCode = ccp.selectedCountryCodeWithPlus
                fragment.countryCode = countryCode
                val phoneNumber = fragment.view!!.findViewById<TextInputEditText>(R.id.edtPhoneNumberSignInByPhoneNumber)!!.text!!.toString()
                fragment.phoneNumber = phoneNumber
                if (Utils.isValidPhoneNumber(fragment.phoneNumber)) {
                    // Drop the leading zero before the country code is prefixed
                    if (fragment.phoneNumber!!.startsWith("0"))
                        fragment.phoneNumber = fragment.phoneNumber!!.substring(1)
                    // For example, "0912345678" becomes "912345678", and with "+84" the user's
                    // stored number is "+84912345678".
                    fragment.user!!.phoneNumber = fragment.countryCode + fragment.phoneNumber!!
                    // The presenter gets the code and number separately, not the joined string
                    // kept on the user.
                    fragment.getPresenter2().checkPhoneNumberExisted(fragment.countryCode!!, fragment.phoneNumber!!)
                } else {
                    ToastHelper.INSTANCE.showToast(fragment.context!!, R.string.reenter_phonenumber, false)
                    fragment.view!!.findViewById<TextInputEditText>(R.id.edtPhoneNumberSignInByPhoneNumber)!!.requestFocus()
                }
            } else if (fragment.view!!.findViewById<TextInputEditText>(R.id.edtPasswrodSignInByPhoneNumber)!!.visibility == View.VISIBLE) {
                val password = fragment.view!!.findViewById<TextInputEditText>(R.id.edtPasswrodSignInByPhoneNumber)!!.text!!.toString()
                if (Utils.isValidPasswordLength(password)) {
                    fragment.user!!.password = password
                    KeyboardUtils.hideKeyboard(fragment.getActivity2())
                    // signIn reads the joined number stored during the phone step, so that step
                    // must already have run for this user.
                    fragment.getPresenter2().signIn(fragment.context!!, fragment.user!!.phoneNumber, fragment.user!!.password)
                } else {
                    ToastHelper.INSTANCE.showToast(fragment.context!!, R.string.password_must_more_6_characters, false)
                    fragment.view!!.findViewById<TextInputEditText>(R.id.edtPasswrodSignInByPhoneNumber)!!.requestFocus()
                }
            }
        } else {
            SnackbarUtils.showNotifySnackbar(fragment.context!!, fragment.view!!.findViewById<RelativeLayout>(R.id.relaytiveLayoutSignInByPhoneNumber), R.string.please_check_internet, 2000, SnackbarUtils.NOTIFY)
        }
    }
}
