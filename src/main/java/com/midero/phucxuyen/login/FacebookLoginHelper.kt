/*
 * Runs a Facebook login and turns the returned Graph profile into a UserProfile. start creates the
 * CallbackManager, opens the login flow on the view's activity with public_profile and email,
 * stores the SDK's callback request code offset through AppConstants setYear and registers a
 * FacebookLoginCallback. attach initializes the SDK with that stored value. onActivityResult must
 * forward results to the same CallbackManager. onDestroy drops the view, and revokePermissions
 * deletes the permissions granted to the current token.
 */
package com.midero.phucxuyen.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.midero.phucxuyen.apihelper.model.UserProfile
import com.midero.phucxuyen.constant.AppConstants
import com.midero.phucxuyen.payment2.PaymentResultCallback
import com.midero.phucxuyen.utils.DebugLog
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import org.json.JSONException
import org.json.JSONObject

class FacebookLoginHelper(
    private var loginView: PaymentResultCallback?
) : LoginPresenter {

    /**
     * Replaced on every start; onActivityResult dereferences it, so start has to run before a
     * Facebook result arrives.
     */
    private var callbackManager: CallbackManager? = null

    private val permissions: List<String> = listOf("public_profile", "email")

    override fun start() {
        callbackManager = CallbackManager.Factory.create()
        loginView?.let {
            LoginManager.getInstance().logInWithReadPermissions(it.getContext() as Activity, permissions)
        }
        AppConstants.INSTANCE.setYear(FacebookSdk.getCallbackRequestCodeOffset())
        DebugLog.INSTANCE.debug("logIn: ${FacebookSdk.getCallbackRequestCodeOffset()}")
        DebugLog.INSTANCE.debug("REQUEST_CODE_SIGN_IN_FACEBOOK: ${AppConstants.INSTANCE.getYear()}")
        LoginManager.getInstance().registerCallback(callbackManager!!, FacebookLoginCallback(this))
    }

    override fun attach(context: Context) {
        loginView?.let {
            FacebookSdk.sdkInitialize(context, AppConstants.INSTANCE.getYear())
        }
    }

    /**
     * A missing field becomes an empty string, and a JSONException makes the result null.
     */
    private fun createUserInfo(objectFB: JSONObject?): UserProfile? {
        try {
            var email = ""
            var userName = ""
            val userId = if (objectFB!!.has("id")) {
                objectFB.getString("id")
            } else {
                ""
            }
            var firstName = if (objectFB.has("first_name")) {
                objectFB.getString("first_name")
            } else {
                ""
            }

            val lastName = if (objectFB.has("last_name")) {
                " ${objectFB.getString("last_name")}"
            } else {
                ""
            }

            // For example, first_name "given" and last_name "family" give "given family"; with no
            // last_name the result is just "given".
            firstName = "$firstName$lastName"

            email = if (objectFB.has("email")) {
                objectFB.getString("email")
            } else {
                ""
            }
            objectFB.has("gender")
            objectFB.has("birthday")
            objectFB.has("location")

            // The id goes in the first slot, the joined name in the third and the email in the
            // fourth; the rest are empty strings.
            return UserProfile(userId, userName, firstName, email, "", "", "",  "", "")
        } catch (e1: JSONException) {
            e1.printStackTrace()
            return null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        DebugLog.INSTANCE.debug("requestCOde: $requestCode")
        // Only request codes that the Facebook SDK recognizes are forwarded, so results meant for
        // other handlers pass through untouched.
        if(FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        loginView = null
    }

    companion object {

        @JvmStatic
        fun getLoginView(mInstance: FacebookLoginHelper): PaymentResultCallback? {
            return mInstance.loginView
        }

        @JvmStatic
        fun setLoginView(mInstance: FacebookLoginHelper, loginView: PaymentResultCallback?) {
            mInstance.loginView = loginView
        }

        @JvmStatic
        fun parseUserInfo(facebookLoginHelper: FacebookLoginHelper, objectFB: JSONObject?): UserProfile? {
            return facebookLoginHelper.createUserInfo(objectFB)
        }
    }


    /**
     * Does nothing when there is no current access token; otherwise it sends an asynchronous
     * DELETE on /me/permissions/ and reports the result to a FacebookLogoutCallback.
     */
    fun revokePermissions() {
        AccessToken.getCurrentAccessToken()?.let {
            GraphRequest(
                it,
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                FacebookLogoutCallback()
            ).executeAsync()
        }
    }
}
