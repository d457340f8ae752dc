/*
 * Wraps Google Sign-In for a PaymentResultCallback view. detachActivity must run first: it builds
 * sign-in options that ask for the email, an ID token for the app's web client id and the
 * drive.appdata scope. It then creates the GoogleSignInClient from the view's context and connects
 * a GoogleApiClient that uses the same options. attachActivity launches the sign-in intent under
 * request code 2016, and handleActivityResult turns the returned task into a UserProfile for the
 * view. signOut, revokeAccess and detachContext act only while the API client is connected.
 */
package com.midero.phucxuyen.logout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.model.UserProfile
import com.midero.phucxuyen.base.BaseActivity
import com.midero.phucxuyen.payment2.PaymentResultCallback
import com.midero.phucxuyen.utils.DebugLog
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task

class GoogleLoginHelper(
        private var loginView: PaymentResultCallback?
) : GoogleSignInPresenter,  GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built in detachActivity and given to both the sign-in client and the API client, so both
     * request the same scope, token and email.
     */
    private var signInOptions: GoogleSignInOptions? = null
    private var apiClient: GoogleApiClient? = null
    private var signInClient: GoogleSignInClient? = null

    /**
     * Clears the view before disconnecting; a sign-in result that arrives after this finds no
     * view, and handleSignInTask throws NullPointerException.
     */
    override fun attachContext(context: Context) {
        loginView = null
        detachContext(context)
    }

    override fun attachActivity(baseActivity: BaseActivity<*>) {
        // signInClient is set only by detachActivity or setSignInClient, and stays null when the
        // view had no context, so this throws unless one of them ran with a context.
        val signInIntent = signInClient!!.signInIntent
        // 2016 is also the code handleActivityResult checks for, so the two values must stay
        // equal.
        baseActivity.startActivityForResult(signInIntent, 2016)
    }

    override fun handleActivityResult(baseActivity: BaseActivity<*>, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored, so this can share an activity's
        // onActivityResult with other handlers.
        if(requestCode == 2016) {
            DebugLog.INSTANCE.debug("resultCode = $resultCode")
            val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInTask(signInTask)
        }
    }

    private fun handleSignInResult(result: GoogleSignInResult?) {
        try {
            if (result != null && result.isSuccess) {
                val acct = result.signInAccount
                if (acct != null) {
                    val name = acct.displayName
                    val email = acct.email
                    val id = acct.id
                    val photoUrl = acct.photoUrl
                    val userProfile = if(photoUrl!=null) {
                        UserProfile ("", id, name, email, "","","",acct.idToken, photoUrl.toString())
                    } else {
                        UserProfile ("", id, name, email, "","","",acct.idToken, "")
                    }
                    DebugLog.INSTANCE.debug("handleSignInResult: $userProfile")
                    loginView?.onPaymentResult(userProfile) ?: throw NullPointerException()
                } else {
                    throw NullPointerException()
                }
            } else {
                if (result == null) {
                    DebugLog.INSTANCE.debug("result == null")
                }
                val cl = CustomEvent("GGSignIn").putCustomAttribute("exc", result?.status.toString())
                Answers.getInstance().logCustom(cl)
            }
        } catch (ex : ApiException) {
            if(ex.message != null) {
                DebugLog.INSTANCE.debug("${ex.message}")
            }
            DebugLog.INSTANCE.debug("${ex.stackTrace}")
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled. In that case the
     * exception is logged with its status code, reported to Answers as a GGSignInV2 event, and no
     * profile is delivered. A null task throws NullPointerException, which is not caught here.
     */
    private fun handleSignInTask(completeTask: Task<GoogleSignInAccount>?) {
        try {
            if (completeTask != null) {
                val acct: GoogleSignInAccount? = completeTask.getResult(ApiException::class.java)
                val name = acct?.displayName
                val email = acct?.email
                val id = acct?.id
                val photoUrl = acct?.photoUrl
                // The photo URL is stored in its string form, or as an empty string when the
                // account has none. The account id sits in the second slot and the ID token in the
                // eighth.
                val userProfile = if(photoUrl!=null) {
                    UserProfile ("", id, name, email, "","","",acct?.idToken, photoUrl.toString())
                } else {
                    UserProfile ("", id, name, email, "","","",acct?.idToken, "")
                }
                DebugLog.INSTANCE.debug("handleSignInResult: $userProfile")
                loginView?.onPaymentResult(userProfile) ?: throw NullPointerException()
            } else {
                throw NullPointerException()
            }
        } catch (ex : ApiException) {
            val message = ex.message
            if(message != null) {
                // The status code is appended with no separator, so a message "failed" with status
                // 7 is logged as "failed7".
                DebugLog.INSTANCE.debug(message + "${ex.statusCode}")
            }
            val cl = CustomEvent("GGSignInV2").putCustomAttribute("exc", ex.message)
            Answers.getInstance().logCustom(cl)
        }
    }

    fun setSignInOptions(b1: GoogleSignInOptions?) {
        this.signInOptions = b1
    }

    fun getSignInOptions(): GoogleSignInOptions? {
        return signInOptions
    }

    fun getSignInClient(): GoogleSignInClient? {
        return signInClient
    }

    fun setSignInClient(c: GoogleSignInClient?) {
        this.signInClient = c
    }

    /**
     * Leaves the client object in place, so onStart can connect it again later.
     */
    override fun detachContext(context: Context) {
        // Only a connected client is released.
        if(apiClient != null && apiClient!!.isConnected()) {
            apiClient!!.disconnect()
        }
    }

    override fun detachActivity(baseActivity: BaseActivity<*>) {
        // The same resource string goes to requestIdToken, so the ID token is issued for that web
        // client id.
        val strDefaultWebClientId = baseActivity.getString(R.string.default_web_client_id)
        DebugLog.INSTANCE.debug("default_web_client_id: $strDefaultWebClientId")

        val builderGGOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                .requestIdToken(baseActivity.getString(R.string.default_web_client_id))
                .requestEmail()

        signInOptions = builderGGOptions.build()

        // Null when there is no view or the view has no context, which leaves signInClient null
        // for attachActivity.
        val signInClient = loginView?.getContext()?.let {
            GoogleSignIn.getClient(it, signInOptions!!)
        }
        setSignInClient(signInClient)

        // The served Play services take only AndroidX activities for enableAutoManage, so the
        // client is connected here and disconnected by detachContext; failures reach this listener.
        val builderGGClient = GoogleApiClient.Builder((baseActivity))
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
        // connect returns at once, and onConnected or onConnectionFailed is called later. Both
        // only log, so a signOut made before the connection completes just logs that the client is
        // not connected.
        apiClient = builderGGClient.addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions!!).build()
        apiClient!!.connect()
    }

    /**
     * Needs a connected client; the sign-out result is handed to GoogleSignOutCallback.instance.
     */
    override fun signOut() {
        if (apiClient != null && apiClient!!.isConnected()) {
            DebugLog.INSTANCE.debug("mGoogleApiClient.isConnected()")
            Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(GoogleSignOutCallback.instance)
        } else {
            DebugLog.INSTANCE.debug("mGoogleApiClient.is NOT Connected()")
        }
    }

    /**
     * Does the same as detachContext: it disconnects the API client when it is connected.
     */
    override fun revokeAccess() {
        if(apiClient != null && apiClient!!.isConnected()) {
            apiClient!!.disconnect()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        DebugLog.INSTANCE.debug("onConnected")
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        DebugLog.INSTANCE.debug("onConnectionFailed")
    }

    override fun onConnectionSuspended(cause: Int) {
        DebugLog.INSTANCE.debug("onConnectionSuspended")
    }

    /**
     * Reconnects the client built in detachActivity; apiClient starts as null, so this throws if
     * detachActivity has not run.
     */
    override fun onStart() {
        apiClient!!.connect()
    }

}
