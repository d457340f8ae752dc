/*
 * Presenter for the account screen: it validates profile input, uploads profile changes with an
 * optional avatar, links and unlinks Google and Facebook, updates the invite code and signs the
 * user out. Its DataManager and ApiService are injected in init, so they must be set before any
 * request method runs. Each request reports to the view before it starts, runs on the io scheduler
 * and delivers its result on the main thread, where reply fields are written to DataManager string
 * keys. refreshAccount then reads those keys back into the view. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.midero.phucxuyen.account

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.apihelper.ApiService
import com.midero.phucxuyen.apihelper.model.AccountInfo
import com.midero.phucxuyen.base.BasePresenterImpl
import com.midero.phucxuyen.permission.PermissionHelper
import com.midero.phucxuyen.utils.DataManager
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.Utils
import com.facebook.login.LoginManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Locale

/**
 * Acts as the AccountView contract for its DetailView. Every view call uses view?, so a detached
 * view turns updates into no-ops rather than crashes.
 */
class AccountPresenter(accountView: DetailView) : BasePresenterImpl<DetailView>(accountView), AccountView {
    @set:Inject
    var prefs: DataManager? = null
    @set:Inject
    var apiService: ApiService? = null
    /**
     * Holds every in-flight request. After onDestroy disposes it, any further add is disposed at
     * once, so late replies never reach the view.
     */
    var disposables = CompositeDisposable()

    init {
        // If the application instance or its component is null, injection is skipped and both
        // fields stay null. The request methods would then throw on apiService!!.
        MideroApplication.instance?.appComponent?.detailSubcomponent()?.inject(this)
    }

    /**
     * The account must be non-empty, and the email is checked only when it has text after
     * trimming. For example, account "" fails with showEmptyName, while email "   " trims to empty
     * and passes. The account itself is not trimmed, so " " passes.
     */
    override fun validateAccount(account: String?, email: String?): Boolean {
        if (TextUtils.isEmpty(account)) {
            view?.showEmptyName()
            return false
        }

        if (!TextUtils.isEmpty(email?.trim())) {
            if (!Utils.matchesEmailPattern(email!!.trim())) {
                view?.showInvalidEmail()
                return false
            }
        }
        return true
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun openGalleryPicker() {
        view?.launchGallery()
    }

    /**
     * A null fullName or email falls back to the stored value. Company and address always come
     * from storage, so they are resent unchanged alongside the edited fields.
     */
    override fun updateProfile(fullName: String?, email: String?, realPath: String?, type: Int) {
        view?.showMessage(-1)
        // In Kotlin, equals on a nullable receiver compares against null safely, so this is a
        // plain null check.
        val realFullName: String? = if (fullName.equals(null)) {
            prefs?.fullName
        } else {
            fullName
        }

        val realEmail: String? = if (email.equals(null)) {
            prefs?.email
        } else {
            email
        }
        val fullnameRequest = RequestBody.create(MediaType.parse("text/plain"), realFullName)
        val emailRequest = RequestBody.create(MediaType.parse("text/plain"), realEmail)
        val companyRequest = RequestBody.create(MediaType.parse("text/plain"), prefs?.company)
        val addressRequest = RequestBody.create(MediaType.parse("text/plain"), prefs?.address)

        // The avatar part is built only when a path is given. For example, "/sdcard/a.jpg" becomes
        // a part named "avatar" with file name "a.jpg"; with a null path, the upload sends no file
        // part.
        val fileMultiPart : MultipartBody.Part? = if (realPath != null) {
            DebugLog.INSTANCE.debug("realUriPath: $realPath")
                val file = File(realPath)
                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                MultipartBody.Part.createFormData("avatar", file.name, requestFile)
        }else null
        disposables.add(apiService!!.uploadPhoto(Locale.getDefault().language,fullnameRequest,emailRequest,companyRequest,addressRequest,fileMultiPart)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view?.hideProgressBar() }
            .subscribe({
                // Only success == 1 saves the reply and refreshes the profile. Any other value,
                // including a null reply, falls to the failure code.
                when (it?.success) {
                    1 -> {
                        it.data?.let {account : AccountInfo ->
                            saveUserInfo(account)
                        }
                        view?.showMessage(0)
                        refreshAccount()
                    }
                    else -> {
                        view?.showMessage(404)
                    }
                }
                // lockFields runs after either branch and gets the reply data, which may be null.
                view?.lockFields(it?.data)
            }, {
                it.printStackTrace()
                view?.showMessage(404)
            }))
    }
    /**
     * The avatar key is written only for a non-empty avatar, so a reply without one keeps the
     * stored avatar. The other four keys are overwritten even with null.
     */
    fun saveUserInfo(account: AccountInfo) {
        prefs?.putString("key_fullname_shared",account.fullName)
        prefs?.putString("key_email_shared",account.email)
        if(!TextUtils.isEmpty(account.avatar))
            prefs?.putString("key_avatar_shared",account.avatar)
        prefs?.putString("key_company_shared",account.company)
        prefs?.putString("key_address_shared",account.address)
    }
    /**
     * This calls the Google unlink endpoint. It writes the reply fields without checking the
     * success flag, then deletes the app directory and logs out. Only a transport error shows the
     * failure code.
     */
    override fun confirmSignOut() {
        view?.showMessage(-1)
        disposables.add(apiService!!.unLinkGoogle(Locale.getDefault().language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    prefs?.putString("key_phone_number_shared", it?.data?.phoneNumber)
                    prefs?.putString("key google id shared", it?.data?.googleId)
                    prefs?.putString("key_email_shared", it?.data?.email)
                    prefs?.putString("key_fullname_shared", it?.data?.fullName)

                    MideroApplication.instance?.deleteDir()
                    MideroApplication.instance?.logoutApplication()
                }, {
                    it.printStackTrace()
                    view?.showMessage(404)
                }))
    }

    /**
     * Returns true for any stored id other than the "google" sentinel that signOut writes,
     * including when prefs is null.
     */
    override fun isGoogleLinked(): Boolean {
        return (prefs?.googleId != "google")
    }

    override fun isFacebookLinked(): Boolean {
        return (prefs?.facebookId != "facebook")
    }

    override fun hideViewProgressBar() {
        view?.hideProgressBar()
    }

    override fun showViewProgressBar() {
        view?.showProgressBar()
    }

    /**
     * Reads back what the request handlers stored. Calling it right after they write keeps the
     * view in step with storage.
     */
    override fun refreshAccount() {
        val phoneNumber = prefs?.phoneNumber
        val fullName = prefs?.fullName
        val email = prefs?.email
        val avatar = prefs?.avatar
        val company = prefs?.inviteCode
        view?.showProfile(avatar, email, phoneNumber,fullName, company)
    }

    /**
     * The camera opens only when the helper returns true for request code 5003. Otherwise nothing
     * happens here.
     */
    override fun startCamera(activity: Activity) {
        if(PermissionHelper.INSTANCE.requestStoragePermissions(activity, 5003))
            view?.launchCamera()
    }

    /**
     * On success, the email stored is the argument, not the reply's. Unlike saveAccount, this also
     * stores the Facebook id.
     */
    override fun linkAccount(code: String?, email: String?) {
        view?.showMessage(-1)
        disposables.add(apiService!!.linkFacebook(Locale.getDefault().language,code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doFinally { view?.hideProgressBar() }
            .subscribe({
                when {
                    it?.success == 1 -> {
                        prefs?.putString("key_email_shared", email)
                        prefs?.putString("key_phone_number_shared", it.data?.phoneNumber)
                        prefs?.putString("key google id shared", it.data?.googleId)
                        prefs?.putString("key facebook id shared", it.data?.facebookId)
                        prefs?.putString("key_fullname_shared", it.data?.fullName)
                        refreshAccount()
                        view?.showMessage(0)
                    }
                    it?.errorCode == 230 -> {
                        // For error code 230, this fixed text replaces the server message before the
                        // view is told about the failure.
                        it.message = "Đăng ký không thành công. Hãy dùng google hoặc hotline"
                        view?.showMessageWithText(404, it.message)
                    }
                    else ->  view?.showMessage(404)
                }
            },
            {
                it.printStackTrace()
                view?.showMessage(404)
            }))
    }

    /**
     * On success, the email comes from the reply and the Facebook id is left untouched. Error code
     * 230 replaces the message with a fixed text before the view shows it.
     */
    override fun saveAccount(account: String?, email: String?) {
        view?.showMessage(-1)
        disposables.add(apiService!!.linkGoogle(Locale.getDefault().language,account).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doFinally { view?.hideProgressBar() }
            .subscribe({
                when {
                    it?.success == 1 -> {
                        prefs?.putString("key_email_shared", it.data?.email)
                        prefs?.putString("key_phone_number_shared", it.data?.phoneNumber)
                        prefs?.putString("key google id shared", it.data?.googleId)

                        prefs?.putString("key_fullname_shared", it.data?.fullName)
                        refreshAccount()
                        view?.showMessage(0)
                    }
                    it?.errorCode == 230 -> {
                        it.message = "Google đã được liên kết. Hãy đăng xuất hoặc dùng tài khoản khác"
                        view?.showMessageWithText(404, it.message)
                    }
                    else -> {
                        view?.showMessage(404)
                    }
                }
            },
                {
                    it.printStackTrace()
                    view?.showMessage(404)
                }))
    }

    /**
     * refreshAccount in doFinally runs after success, failure and transport error alike. The view
     * is redrawn from storage whatever the outcome.
     */
    override fun confirmUnlink() {
        view?.showMessage(-1)
        disposables.add(apiService!!.unLinkFacebook(Locale.getDefault().language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view?.hideProgressBar(); refreshAccount() }
            .subscribe({
                // These fields are overwritten only on success, with whatever the reply carries.
                if (it?.success == 1) {
                    prefs?.putString("key_phone_number_shared", it.data?.phoneNumber)
                    prefs?.putString("key google id shared", it.data?.googleId)
                    prefs?.putString("key facebook id shared", it.data?.facebookId)
                    prefs?.putString("key_email_shared", it.data?.email)
                    prefs?.putString("key_fullname_shared", it.data?.fullName)
                    view?.showMessage(0)
                } else {
                    // Any non-success reply shows the cannot_unlink string in place of the server
                    // message. A null reply passes null text to the view.
                    it?.message = viewContext.getString(R.string.cannot_unlink)
                    view?.showMessageWithText(404, it?.message)
                }
            }, {
                it.printStackTrace()
                view?.showMessage(404)
            }))
    }

    /**
     * The invite code is stored only on success. The view then gets the code itself, followed by
     * the success code 0.
     */
    override fun updatePhone(inviteCode: String) {
        view?.showMessage(-1)
        disposables.add(apiService!!.updateInviteCode(Locale.getDefault().language,inviteCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {//onNext
                    when(it?.success){
                        1 ->{
                            prefs?.putString("key_invitecode_shared", inviteCode)
                            view?.showMessage(inviteCode)
                            view?.showMessage(0)
                        }
                        else -> view?.showMessage(404)
                    }
                },
                {
                    it.printStackTrace()
                    view?.showMessage(404)
                }))
    }

    /**
     * Only success == 1 clears the stored profile. Error code 3 still logs out but keeps the
     * profile fields.
     */
    override fun signOut() {
        view?.showMessage(-1)
        // instance!! throws if the application instance is null.
        disposables.add(apiService!!.logout(Locale.getDefault().language,MideroApplication.instance!!.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe(
                {
                    // On success, every stored field is reset to its signed-out default before the
                    // directory is deleted and the app logged out. The "facebook" and "google"
                    // values are the sentinels that isFacebookLinked and isGoogleLinked test.
                    when {
                        it?.success == 1 -> {
                            prefs?.putString("key_token_shared", "token")
                            prefs?.putString("key_fullname_shared", "")
                            prefs?.putString("key_phone_number_shared", "")
                            prefs?.putString("key facebook id shared", "facebook")
                            prefs?.putString("key google id shared", "google")

                            // Address and email reset to the same fixed text, while the other
                            // profile fields reset to empty strings.
                            prefs?.putString("key_address_shared", "Trống")
                            prefs?.putString("key_avatar_shared", "")
                            prefs?.putString("key_email_shared", "Trống")
                            prefs?.putString("key_invitecode_shared", "")
                            LoginManager.getInstance().logOut()

                            LoginManager.getInstance().logOut()
                            // Notifications are cleared before the directory is deleted and the
                            // app logged out. cancelAllNotifications uses viewContext, so it has
                            // to run while the context is still there.
                            cancelAllNotifications()
                            MideroApplication.instance?.deleteDir()
                            MideroApplication.instance?.logoutApplication()
                        }
                        // Error code 3 skips the field reset and only clears the token before
                        // logging out.
                        it?.errorCode == 3 -> {
                            prefs?.putString("key_token_shared", "token")
                            LoginManager.getInstance().logOut()
                            MideroApplication.instance?.deleteDir()
                            MideroApplication.instance?.logoutApplication()
                        }
                        else -> {
                            // Any other reply keeps the user signed in and shows the cannot_unlink
                            // string.
                            it?.message = viewContext.getString(R.string.cannot_unlink)
                            view?.showMessageWithText(404, it?.message)
                        }
                    }
                }, {
                    it.printStackTrace()
                    view?.showMessage(404)
                }))

    }

    override fun confirmUnlinkGoogle() {
        view?.showUnlinkGoogleDialog()
    }

    override fun confirmUnlinkFacebook() {
        view?.showUnlinkFacebookDialog()
    }

    override fun openCamera() {
        view?.launchCamera()
    }

    /**
     * viewContext!! throws if the context is null. cancelAll removes every notification this app
     * has posted.
     */
    override fun cancelAllNotifications() {
        val activity = viewContext
        val notifyManager = activity!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifyManager.cancelAll()

    }

    /**
     * The gallery opens only when the helper returns true for request code 5002.
     */
    override fun startGalleryPicker(activity: Activity) {
        if(PermissionHelper.INSTANCE.requestReadStoragePermission(activity, 5002))
            view?.launchGallery()
    }
}
