/*
 * Handles the outcome of a Facebook login. On success it sends an asynchronous Graph "me" request,
 * and FacebookProfileCallback, which holds this callback and the login result, handles the reply.
 * On error it shows a toast when the helper's login view has a context and logs the message either
 * way. A cancelled login is only logged. The loginView helper is shared with the profile callback,
 * which reaches it through this object's field.
 */
package com.midero.phucxuyen.login;

import android.content.Context;
import android.os.Bundle;

import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.ToastHelper;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    /**
     * Package-visible so FacebookProfileCallback can reach the same helper through
     * callback.loginView.
     */
    final FacebookLoginHelper loginView;

    FacebookLoginCallback(FacebookLoginHelper loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onSuccess(@NotNull LoginResult loginResult) {
        Intrinsics.checkParameterIsNotNull(loginResult, "loginResult");
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookProfileCallback(this, loginResult));
        Bundle bundle = new Bundle();
        // First and last name and the email are requested; the reply arrives asynchronously in
        // FacebookProfileCallback.
        bundle.putString("fields", "first_name, last_name, email");
        Intrinsics.checkExpressionValueIsNotNull(request, "request");
        // The fields bundle must be attached before executeAsync, or the request goes out without
        // the requested fields.
        request.setParameters(bundle);
        request.executeAsync();
    }

    @Override
    public void onError(@NotNull FacebookException error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        String message = error.getMessage();
        // An error with a null message produces neither a toast nor a log line.
        if (message != null) {
            ToastHelper toastHelper =ToastHelper.INSTANCE;
            Context context = FacebookLoginHelper.getLoginView(loginView) != null
                    ? FacebookLoginHelper.getLoginView(loginView).getContext() : null;
            // A missing login view or context skips the toast; the message is still logged.
            if (context != null) {
                toastHelper.showToast(context,message, false);
            }

            DebugLog.INSTANCE.debug(message);
        }
    }

    @Override
    public void onCancel() {
        DebugLog.INSTANCE.debug( "FacebookCallback: onCancel");
    }
}
