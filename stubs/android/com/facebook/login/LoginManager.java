// Stand-in for the Facebook SDK's LoginManager (facebook-login 4.42): there is no Facebook app or
// login page here. logInWithReadPermissions starts the login page's intent (action LOGIN_PAGE) for
// result with request code FacebookSdk.getCallbackRequestCodeOffset(); whoever answers it (a test,
// as the person signing in there) returns signedIn(...) with RESULT_OK, or cancels. The access token
// is the person's Facebook id (the stub server takes a token as the id it stands for).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;

public class LoginManager {
    public static final String LOGIN_PAGE = "com.facebook.LOGIN_PAGE";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The login page's answer when the person signs in with this Facebook account. */
    public static Intent signedIn(String id, String firstName, String lastName, String email) {
        return new Intent().putExtra("id", id).putExtra("first_name", firstName).putExtra("last_name", lastName)
                .putExtra("email", email);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(LOGIN_PAGE).putExtra("scope", String.join(",", permissions)),
                FacebookSdk.getCallbackRequestCodeOffset());
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(FacebookSdk.getCallbackRequestCodeOffset(),
                new CallbackManager.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        Bundle profile = data == null ? null : data.getExtras();
                        if (resultCode != Activity.RESULT_OK || profile == null || profile.getString("id") == null) {
                            callback.onCancel();
                            return true;
                        }
                        AccessToken token = new AccessToken(profile.getString("id"), profile.getString("id"), profile);
                        AccessToken.setCurrentAccessToken(token);
                        callback.onSuccess(new LoginResult(token));
                        return true;
                    }
                });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
