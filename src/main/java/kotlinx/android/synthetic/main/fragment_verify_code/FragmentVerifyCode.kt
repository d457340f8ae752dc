/*
 * Extension properties for the code verification screen's views, each found again in the
 * Fragment's view on every read. Reading one while the Fragment has no view throws rather than
 * yielding null.
 */
package kotlinx.android.synthetic.main.fragment_verify_code

import android.support.v4.app.Fragment
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.midero.phucxuyen.R

val Fragment.linearLayoutVerify: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.linearLayoutVerify)!!
val Fragment.tvPhoneNumberVerify: TextView get() = view!!.findViewById<TextView>(R.id.tvPhoneNumberVerify)!!
val Fragment.edtVerifyCode: EditText get() = view!!.findViewById<EditText>(R.id.edtVerifyCode)!!
val Fragment.tvResend: TextView get() = view!!.findViewById<TextView>(R.id.tvResend)!!
