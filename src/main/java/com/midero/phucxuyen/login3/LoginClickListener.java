/*
 * Starts Facebook sign-in when the login button is tapped, but only if the device has a network
 * connection. Without one it shows a toast built from the please_check_internet string instead. If
 * the fragment has no context, the click does nothing.
 */
package com.midero.phucxuyen.login3;

import android.content.Context;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.NetworkUtils;
import com.midero.phucxuyen.utils.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

final class LoginClickListener implements View.OnClickListener {
    final  LoginFragment fragment;

    LoginClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View it) {
        // A null context means the fragment is not attached, and in that case neither branch runs.
        Context context = fragment.getContext();
        if (context != null) {
            if (NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
                LoginFragment.getFacebookSignInPresenter(fragment).start();
            } else {
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                String message = fragment.getResources().getString(R.string.please_check_internet);
                // Throws if the resource lookup returned null, before the message reaches the
                // toast.
                Intrinsics.checkExpressionValueIsNotNull((Object) message, (String) "resources.getString(R.st\u2026ng.please_check_internet)");
                toastHelper.showToast(context, message, true);
            }
        }

    }
}
