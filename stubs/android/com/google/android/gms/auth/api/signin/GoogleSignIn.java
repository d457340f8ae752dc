// Stand-in for play-services-auth's GoogleSignIn: there is no Play services app to choose a Google
// account. The app starts GoogleSignInClient's intent; whoever answers it (a test, as the person
// picking an account) returns accountChosen(...) with RESULT_OK, or nothing to cancel. The account is
// play-services-base's own GoogleSignInAccount; its id token is the account id (the stub server
// takes a token as the id it stands for).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {
    private static final String EXTRA_ACCOUNT = "googleSignInAccount";
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(account);
    }

    /** The account chooser's answer when the person picks this Google account. */
    public static Intent accountChosen(String id, String email, String displayName) {
        try {
            JSONObject json = new JSONObject().put("id", id).put("tokenId", id).put("email", email)
                    .put("displayName", displayName).put("expirationTime", String.valueOf(Long.MAX_VALUE / 1000))
                    .put("obfuscatedIdentifier", id).put("grantedScopes", new JSONArray());
            return new Intent().putExtra(EXTRA_ACCOUNT, GoogleSignInAccount.zaa(json.toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
