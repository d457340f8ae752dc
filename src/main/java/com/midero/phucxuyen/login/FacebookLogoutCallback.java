/*
 * Graph request callback that logs the user out of Facebook through LoginManager once the request
 * completes, whatever the response is, including null.
 */
package com.midero.phucxuyen.login;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;

import org.jetbrains.annotations.Nullable;

public final class FacebookLogoutCallback implements GraphRequest.Callback {
    FacebookLogoutCallback() {
    }

    @Override
    public void onCompleted(@Nullable GraphResponse response) {
        LoginManager.getInstance().logOut();
    }
}
