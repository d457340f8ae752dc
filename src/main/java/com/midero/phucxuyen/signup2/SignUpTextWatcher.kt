/*
 * Enables the sign-up submit button only when the watched field's trimmed text has at least six
 * characters and no spaces, and the username field is not empty.
 */
package com.midero.phucxuyen.signup2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.midero.phucxuyen.R

class SignUpTextWatcher(private val fragment: SignUpV2Fragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Trimming removes edge spaces, so "  abcdef " passes, while "abc def" fails the space
        // test.
        val value = s.toString().trim()
        fragment.view!!.findViewById<TextView>(R.id.btnSubmitSignUpV2)!!
            .isEnabled =
            (value.length >= 6
                    && !value.contains(" "))
                    && !TextUtils.isEmpty(fragment.view!!.findViewById<EditText>(R.id.edtUserNameSignUpV2)!!.text.toString())
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
