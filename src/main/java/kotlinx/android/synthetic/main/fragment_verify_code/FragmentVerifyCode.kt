package kotlinx.android.synthetic.main.fragment_verify_code

import android.support.v4.app.Fragment
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.midero.phucxuyen.R

val Fragment.linearLayoutVerify: LinearLayout get() = view!!.findViewById(R.id.linearLayoutVerify)
val Fragment.tvPhoneNumberVerify: TextView get() = view!!.findViewById(R.id.tvPhoneNumberVerify)
val Fragment.edtVerifyCode: EditText get() = view!!.findViewById(R.id.edtVerifyCode)
val Fragment.tvResend: TextView get() = view!!.findViewById(R.id.tvResend)
