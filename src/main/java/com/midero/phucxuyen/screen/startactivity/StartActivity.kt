/*
 * Runs the start screen: it shows the sign-in fragment, clears the application's cached place
 * response and, when no device id is stored, asks the presenter to request permission with code
 * 5004. The answer comes back to onRequestPermissionsResult. On a grant, the device id is read
 * from TelephonyManager and passed to the presenter; otherwise a confirm dialog is shown with a
 * StartActivityNavigator. Activity results are passed on to the fragment in content_start.
 */
package com.midero.phucxuyen.screen.startactivity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.R
import com.midero.phucxuyen.animation.SignInFragment
import com.midero.phucxuyen.base.BaseActivity
import com.midero.phucxuyen.utils.DataManager
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.DialogUtils

class StartActivity : BaseActivity<StartActivityView>(), StartActivityMvpView {

    private fun doPermissionGrantedStuffs() {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // This runs only after the permission was granted; an empty or null id is dropped, so the
        // presenter then gets nothing.
        val deviceId = telephonyManager.deviceId
        if (!TextUtils.isEmpty(deviceId)) {
            presenter.onImeiReceived(deviceId)
        }
    }

    override fun showProgress(messageId: Int) {
    }

    override fun showError(errorCode: Int, serverMsg: String?) {
    }

    override fun showSnackbarMessage(messageId: Int, type: Int) {
    }

    override fun initData(bundle: Bundle?) {
        val mideroApplication = MideroApplication.instance
        // The ?. skips the reset when the application instance is null.
        mideroApplication?.allPlaceResponse = null
    }

    override fun hideProgress() {

    }

    override fun initEvents() {

    }

    override fun initPresenter(): StartActivityView {
        return StartActivityPresenter(this)
    }

    override fun initViews() {
        // The translucent status bar flag is only added on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            val w = window
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        replaceWithAnimationAtContainerViewId(SignInFragment.newInstance(null))
        // The permission is requested only when the stored device id is empty, so a device whose
        // id is already saved skips the request.
        if (DataManager.companion.getInstance(this)?.deviceId!!.isEmpty()) {
            DebugLog.INSTANCE.debug("DeviceID: " + DataManager.companion.getInstance(this)?.deviceId)
            // 5004: request code for the READ_PHONE_STATE permission
            presenter.requestPermission(this, 5004)
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_start

    override fun initRootViewId(): Int {
        return R.id.content_start
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        DebugLog.INSTANCE.debug(requestCode.toString() + "")
        // The result is not handled here; it goes only to the fragment currently held in
        // content_start, if there is one.
        val fragment = supportFragmentManager.findFragmentById(R.id.content_start)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        DebugLog.INSTANCE.debug("REQUEST CODE: $requestCode")
        if (requestCode == 5004) {
            DebugLog.INSTANCE.debug("REQUEST_CODE_PERMISSIONS_REQUEST_READ_PHONE_STATE REQUEST CODE: $requestCode")
            DebugLog.INSTANCE.debug("requestCode == Constants.REQUEST_CODE_PERMISSIONS_REQUEST_READ_PHONE_STATE")
            // A grant needs exactly one result and it must be granted; an empty array, which
            // Android returns when the request is interrupted, falls to the dialog branch.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DebugLog.INSTANCE.debug("grantResults.length == 1")
                doPermissionGrantedStuffs()
            } else {
                DebugLog.INSTANCE.debug("permissions_not_granted_read_phone_state")
                DialogUtils.instance.showConfirmDialog(this, R.string.require_phone_permission,
                        R.string.require_phone_state_permission, -1, -1, false, false, StartActivityNavigator(this))
            }
        }
    }
}
