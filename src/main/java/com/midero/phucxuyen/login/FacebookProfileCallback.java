/*
 * Receives the Graph "me" reply started by FacebookLoginCallback. FacebookLoginHelper parses the
 * JSON into a UserProfile, the access token string from the login result is attached to it, and
 * the profile is handed to the helper's login view through onPaymentResult.
 */
package com.midero.phucxuyen.login;

import com.midero.phucxuyen.apihelper.model.UserProfile;
import com.midero.phucxuyen.utils.DebugLog;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    final FacebookLoginCallback callback;
    final LoginResult loginResult;

    FacebookProfileCallback(FacebookLoginCallback callback, LoginResult loginResult) {
        this.callback = callback;
        this.loginResult = loginResult;
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {

        // A null JSON object, as on a failed request, ends the flow here and nothing reaches the
        // view.
        if (object != null) {
            UserProfile userProfile = FacebookLoginHelper.parseUserInfo(callback.loginView, object);
            // parseUserInfo can yield null; then the token step is skipped, but the null profile
            // is still passed to the view below.
            if (userProfile != null) {
                AccessToken accessToken = loginResult.getAccessToken();
                Intrinsics.checkExpressionValueIsNotNull(accessToken, "loginResult.accessToken");
                userProfile.setFacebookToken(accessToken.getToken());
            }
            // Without a login view, the parsed profile is dropped after parsing.
            if(FacebookLoginHelper.getLoginView(callback.loginView) != null){
                DebugLog.INSTANCE.debug( "socialLoginView.nextStepLoginSocial(user);");
                if (FacebookLoginHelper.getLoginView(callback.loginView) != null) {
                    FacebookLoginHelper.getLoginView(callback.loginView).onPaymentResult(userProfile);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }
}
