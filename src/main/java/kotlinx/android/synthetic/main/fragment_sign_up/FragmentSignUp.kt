/*
 * Extension properties that give a sign-up Fragment its views, among them the country code picker
 * and the phone, name and two password fields. Each read runs a findViewById on the Fragment's
 * view. Because of the !! operators, a read throws instead of returning null, both before the view
 * is created and when the layout lacks the id. Use these only while the view is alive.
 */
package kotlinx.android.synthetic.main.fragment_sign_up

import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.hbb20.CountryCodePicker
import com.midero.phucxuyen.R

val Fragment.relativeLayoutSignUp: RelativeLayout get() = view!!.findViewById<RelativeLayout>(R.id.relativeLayoutSignUp)!!
val Fragment.imgBackSignUp: ImageView get() = view!!.findViewById<ImageView>(R.id.imgBackSignUp)!!
val Fragment.ccpSignUp: CountryCodePicker get() = view!!.findViewById<CountryCodePicker>(R.id.ccpSignUp)!!
val Fragment.edtPhoneNumberSignUp: EditText get() = view!!.findViewById<EditText>(R.id.edtPhoneNumberSignUp)!!
val Fragment.edtUserNameSignUp: EditText get() = view!!.findViewById<EditText>(R.id.edtUserNameSignUp)!!
val Fragment.edtPasswordSignUp: EditText get() = view!!.findViewById<EditText>(R.id.edtPasswordSignUp)!!
val Fragment.edtConfirmPasswordSignUp: EditText get() = view!!.findViewById<EditText>(R.id.edtConfirmPasswordSignUp)!!
val Fragment.btnSignUpSignUp: Button get() = view!!.findViewById<Button>(R.id.btnSignUpSignUp)!!
val Fragment.btnSignInSignUp: Button get() = view!!.findViewById<Button>(R.id.btnSignInSignUp)!!
val Fragment.tvTerm: TextView get() = view!!.findViewById<TextView>(R.id.tvTerm)!!
val Fragment.tvPolicy: TextView get() = view!!.findViewById<TextView>(R.id.tvPolicy)!!
