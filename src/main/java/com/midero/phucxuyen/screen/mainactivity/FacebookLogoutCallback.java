/*
 * Graph request callback that logs the user out of LoginManager once the request completes,
 * whatever the response; logoutFacebook passes it in.
 */
package com.midero.phucxuyen.screen.mainactivity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;

final class FacebookLogoutCallback implements GraphRequest.Callback {
    public static final FacebookLogoutCallback INSTANCE = new FacebookLogoutCallback();

    FacebookLogoutCallback() {
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        LoginManager.getInstance().logOut();
    }
}
