/*
 * Handles the confirm tap of the forgot-password dialog. It reads the typed number and the picked
 * country code. When the network is available and the number passes Utils.isValidPhoneNumber, it
 * hands the joined number to the dialog's listener and cancels the dialog. Otherwise a toast names
 * the check that failed. The keyboard is hidden in every case.
 */
package com.midero.phucxuyen.dialog

import android.app.Activity
import android.support.design.widget.TextInputEditText
import android.view.View
import com.midero.phucxuyen.R
import com.midero.phucxuyen.utils.KeyboardUtils
import com.midero.phucxuyen.utils.NetworkUtils
import com.midero.phucxuyen.utils.ToastHelper
import com.midero.phucxuyen.utils.Utils
import com.hbb20.CountryCodePicker

class ForgotPasswordClickListener(val dialogFragment: ForgetPwDialog) : View.OnClickListener{
    override fun onClick(view: View?) {
        val edtPhoneNumber = dialogFragment.findViewById<TextInputEditText>(R.id.edtPhoneNumberChangePw)
        var userName = edtPhoneNumber!!.text.toString()
        val ccPicker = dialogFragment.findViewById<CountryCodePicker>(R.id.ccpForgetPwDialog)
        val countryCode = ccPicker!!.selectedCountryCodeWithPlus
        val activity = dialogFragment.context
        if(NetworkUtils.isNetworkAvailable(activity)){
            // Drop the leading zero, the country code is prepended instead
            if (userName.startsWith("0")) {
                // Only one leading zero is removed. For example, "0123456789" with "+44" picked
                // becomes "123456789" and is sent as "+44123456789".
                userName = userName.substring(1)
            }
            if (Utils.isValidPhoneNumber(userName)) {
                ForgetPwDialog.getIForgetPwDialog(dialogFragment).onClickConfirmForgetPwDialog(countryCode+userName)
                dialogFragment.cancel()
            } else {
                ToastHelper.INSTANCE.showToast(activity, R.string.check_length_phonenumber, true)
            }
        } else {
            ToastHelper.INSTANCE.showToast(activity, R.string.please_check_internet, true)
        }

        // The dialog's context wraps the activity, so the keyboard is hidden from the field.
        KeyboardUtils.hideKeyboard(edtPhoneNumber, activity)

    }
}
